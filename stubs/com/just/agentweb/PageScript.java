// Part of the AgentWeb stand-in (no Maven registry serves AgentWeb): the JavaScript of the
// stand-in's WebView (PageWebView). A WebView runs the scripts an app injects
// (evaluateJavascript) in the page and hands back their value JSON-encoded; here Rhino
// (org.mozilla:rhino) runs them over the page PageWebView read with jsoup: document and its
// elements (tagName, src / currentSrc / href resolved against the page, getAttribute,
// getElementsByTagName, querySelectorAll / matches for tag and [attr], [attr="v"], [attr*="v"]
// selectors, a comma list of them), the objects given to addJavascriptInterface under their names,
// and the window members the scripts wrap or call (fetch, XMLHttpRequest, URL.createObjectURL,
// MutationObserver, console.log, setTimeout on the main thread). The page's own scripts are not run.
package com.just.agentweb;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;
import org.jsoup.nodes.Attribute;
import org.json.JSONArray;
import org.json.JSONObject;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.Function;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;

import java.util.LinkedHashMap;
import java.util.Map;

public final class PageScript {

    /**
     * Unlike a browser DOM: textContent holds only an element's own text, setAttribute leaves src,
     * href and currentSrc unchanged, element lists are plain arrays rather than live collections,
     * a selector the pattern cannot read matches nothing instead of throwing, listeners never
     * fire, and fetch, XMLHttpRequest and MutationObserver do nothing and never call back.
     */
    private static final String DOM = String.join("\n",
            "var window = this, self = this;",
            "function El(n, parent) {",
            "  this.nodeType = 1; this.tagName = n.tag.toUpperCase(); this.__a = n.attrs; this.parentNode = parent;",
            "  this.src = n.src || ''; this.href = n.href || ''; this.textContent = n.text || '';",
            "  var me = this; this.children = n.children.map(function (c) { return new El(c, me); }); this.childNodes = this.children;",
            "  var s = this.tagName === 'VIDEO' || this.tagName === 'AUDIO' ? this.__all([]).filter(function (e) { return e.tagName === 'SOURCE'; }) : [];",
            "  this.currentSrc = this.src || (s.length ? s[0].src : '');",
            "}",
            "El.prototype.getAttribute = function (k) { var v = this.__a[k]; return v === undefined ? null : v; };",
            "El.prototype.hasAttribute = function (k) { return this.__a[k] !== undefined; };",
            "El.prototype.setAttribute = function (k, v) { this.__a[k] = String(v); };",
            "El.prototype.addEventListener = function () {};",
            "El.prototype.__all = function (out) { this.children.forEach(function (c) { out.push(c); c.__all(out); }); return out; };",
            "El.prototype.getElementsByTagName = function (t) { t = t.toUpperCase(); return this.__all([]).filter(function (e) { return t === '*' || e.tagName === t; }); };",
            "El.prototype.matches = function (sel) { var e = this; return sel.split(',').some(function (one) {",
            "  var m = /^\\s*([\\w*]*)(?:\\[([\\w-]+)(?:([*^$]?=)\\s*[\"']?([^\"'\\]]*)[\"']?)?\\])?\\s*$/.exec(one); if (!m) return false;",
            "  if (m[1] && m[1] !== '*' && m[1].toUpperCase() !== e.tagName) return false;",
            "  if (!m[2]) return true; var v = e.getAttribute(m[2]); if (v === null) return false; if (!m[3]) return true;",
            "  return m[3] === '=' ? v === m[4] : m[3] === '*=' ? v.indexOf(m[4]) >= 0 : m[3] === '^=' ? v.indexOf(m[4]) === 0 : v.slice(-m[4].length) === m[4];",
            "}); };",
            "El.prototype.querySelectorAll = function (sel) { return this.__all([]).filter(function (e) { return e.matches(sel); }); };",
            "El.prototype.querySelector = function (sel) { return this.querySelectorAll(sel)[0] || null; };",
            "var document = (function (page) {",
            "  var root = new El(page.root, null), d = Object.create(El.prototype);",
            "  d.nodeType = 9; d.children = [root]; d.documentElement = root; d.URL = page.url; d.title = page.title; d.readyState = 'complete';",
            "  d.body = root.getElementsByTagName('body')[0] || null; d.head = root.getElementsByTagName('head')[0] || null;",
            "  return d;",
            "})(JSON.parse(__page));",
            "window.location = { href: document.URL };",
            "window.fetch = function () { return { then: function () { return this; }, catch: function () { return this; } }; };",
            "function XMLHttpRequest() {} XMLHttpRequest.prototype.open = function () {}; XMLHttpRequest.prototype.send = function () {};",
            "var URL = { createObjectURL: function () { return 'blob:' + document.URL; } };",
            "function MutationObserver(callback) {} MutationObserver.prototype.observe = function () {}; MutationObserver.prototype.disconnect = function () {};",
            "var console = { log: function () {} };",
            "function setTimeout(fn, ms) { __host.later(fn, ms || 0); return 0; }");

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Map<String, Object> bridges = new LinkedHashMap<>();
    private Document page;
    private Scriptable scope;

    /** A new page: the scripts injected from now on run over it, in a new window. */
    void setPage(Document page) {
        this.page = page;
        this.scope = null;
    }

    void addInterface(Object bridge, String name) {
        bridges.put(name, bridge);
        // A WebView shows an added object to scripts only after the next page load, and only its
        // methods marked @JavascriptInterface. Here the object goes into the current window at
        // once, and the script can reach every public Java member of it.
        if (scope != null) ScriptableObject.putProperty(scope, name, Context.javaToJS(bridge, scope));
    }

    void removeInterface(String name) {
        bridges.remove(name);
        // A WebView keeps a removed object usable until the next load; here it leaves the current
        // window at once.
        if (scope != null) ScriptableObject.deleteProperty(scope, name);
    }

    /** Runs script in the page; its value JSON-encoded, "null" for none (or a script that fails). */
    String evaluate(String script) {
        Context cx = enter();
        try {
            Object value = cx.evaluateString(scope(cx), script, "injected", 1, null);
            if (value == null || value instanceof Undefined) return "null";
            Object json = NativeJSON.stringify(cx, scope, value, null, null);
            return json instanceof String ? (String) json : "null";
        } catch (RuntimeException e) {
            Log.w("PageScript", "script failed: " + e.getMessage());
            return "null";
        } finally {
            Context.exit();
        }
    }

    /** window.setTimeout: fn runs on the main thread after ms, in the page it was set in. */
    public void later(Function fn, double ms) {
        Scriptable in = scope;
        main.postDelayed(() -> {
            if (in != scope) return;
            Context cx = enter();
            try {
                fn.call(cx, in, in, new Object[0]);
            } catch (RuntimeException e) {
                Log.w("PageScript", "timer failed: " + e.getMessage());
            } finally {
                Context.exit();
            }
        }, (long) ms);
    }

    private static Context enter() {
        Context cx = Context.enter();
        cx.setLanguageVersion(Context.VERSION_ES6);
        cx.setOptimizationLevel(-1);
        return cx;
    }

    private Scriptable scope(Context cx) {
        if (scope != null) return scope;
        scope = cx.initStandardObjects();
        ScriptableObject.putProperty(scope, "__page", model().toString());
        ScriptableObject.putProperty(scope, "__host", Context.javaToJS(this, scope));
        cx.evaluateString(scope, DOM, "dom", 1, null);
        for (Map.Entry<String, Object> bridge : bridges.entrySet()) {
            ScriptableObject.putProperty(scope, bridge.getKey(), Context.javaToJS(bridge.getValue(), scope));
        }
        return scope;
    }

    /** The page as JSON for the document script: url, title and the element tree from <html>. */
    private JSONObject model() {
        Document doc = page != null ? page : Document.createShell("about:blank");
        try {
            return new JSONObject().put("url", doc.location()).put("title", doc.title())
                    .put("root", element(doc.child(0)));
        } catch (org.json.JSONException e) {
            throw new IllegalStateException(e);
        }
    }

    private static JSONObject element(Element e) throws org.json.JSONException {
        JSONObject attrs = new JSONObject();
        for (Attribute a : e.attributes()) attrs.put(a.getKey(), a.getValue());
        JSONArray children = new JSONArray();
        for (Element child : e.children()) children.put(element(child));
        return new JSONObject().put("tag", e.tagName()).put("attrs", attrs).put("children", children)
                .put("src", e.hasAttr("src") ? e.absUrl("src") : "")
                .put("href", e.hasAttr("href") ? e.absUrl("href") : "")
                .put("text", e.ownText());
    }
}
