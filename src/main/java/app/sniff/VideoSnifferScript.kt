/*
 * Injects a one-time JavaScript hook into the current page that reports candidate media URLs, with
 * a source tag, to window.AndroidSniffer.onSniff. Nothing is reported unless that interface
 * exists. The hook wraps fetch, XMLHttpRequest open and send, URL.createObjectURL and console.log,
 * scans existing video and source elements, and watches later DOM additions and src changes. Each
 * wrapper calls the original function afterwards, so the page keeps working, and every error
 * inside a hook is swallowed.
 */
package app.sniff

import android.webkit.WebView

/**
 * 视频嗅探器，用于监听网页中的视频加载事件，获取视频链接
 */
class VideoSnifferScript(private val webView: WebView) {


    /**
     * Acts on whatever document is loaded now. The window flag turns repeat calls on the same
     * document into no-ops, but a navigation starts a fresh window, so the hook has to be injected
     * again. The result callback is null, so nothing comes back to Kotlin.
     */
    fun injectAll() {
         // The extension test needs the extension at the end of the URL or before a query, so
         // .../a.m3u8?t=1 matches but .../a.mp4x does not. fetch also reports any URL containing
         // video or media, while xhr open checks the extension only. send reads responseURL, which
         // XMLHttpRequest leaves empty until a response arrives. The createObjectURL report is a
         // made-up blob:type:size string, not a fetchable URL. The observer reacts to added nodes
         // and to src attribute changes only, and console matching also accepts any string
         // containing blob:.
         webView.evaluateJavascript(
            """(function(){
    if (window.__android_sniffer_installed) return;
    window.__android_sniffer_installed = true;

    function post(url, type){
        try{
            //判断是否在Android手机设备打开
            if(window.AndroidSniffer && window.AndroidSniffer.onSniff){
                window.AndroidSniffer.onSniff(url, type || '');
            }
        } catch(e){}
    }

    // 覆盖 fetch
    (function(){
        const _fetch = window.fetch;
        window.fetch = function(input, init){
            try{
                let url = typeof input === 'string' ? input : (input && input.url ? input.url : '');
                if(url){
                    if(/(\.mp4|\.m3u8|\.ts|\.webm|\.mkv|\.ogg|\.mov|\.mpg)(\?|$)/i.test(url) || /video|media/i.test(url)){
                        post(url, 'fetch');
                    }
                }
            } catch(e){}
            return _fetch.apply(this, arguments);
        }
    })();


    // 覆盖 XMLHttpRequest
    (function(){
        const _open = XMLHttpRequest.prototype.open;
        const _send = XMLHttpRequest.prototype.send;
        XMLHttpRequest.prototype.open = function(method, url){
            try{
                if(url && /(\.mp4|\.m3u8|\.ts|\.webm|\.mkv|\.ogg|\.mov|\.mpg)(\?|$)/i.test(url) ){
                    post(url, 'xhr_open');
                }
            } catch(e){}
            return _open.apply(this, arguments);
        };
        XMLHttpRequest.prototype.send = function(body){
            // 有些流播放会通过 XHR 获取分段，这里也检查
            try{
                if(this.responseURL){
                    if(/(\.mp4|\.m3u8|\.ts|\.webm|\.mkv|\.ogg|\.mov|\.mpg)(\?|$)/i.test(this.responseURL)){
                        post(this.responseURL, 'xhr_send');
                    }
                }
            } catch(e){}
            return _send.apply(this, arguments);
        };
    })();

    // 覆盖 URL.createObjectURL 来捕获 blob -> objectURL 的映射
    (function(){
        const _create = URL.createObjectURL;
        URL.createObjectURL = function(obj){
            try{
                // 我们无法直接从 blob 得到源 URL，但可以通知 Android 有 blob 创建
                if(obj && obj.type && obj.size >= 0){
                    post('blob:' + (obj.type||'unknown') + ':' + obj.size, 'createObjectURL');
                }
            } catch(e){}
            return _create.apply(this, arguments);
        };
    })();

    // 监听 video 和 source 元素的添加与属性变更
    (function(){
        function inspectElement(el){
            try{
                if(!el) return;
                if(el.tagName && el.tagName.toLowerCase() === 'video'){
                    if(el.currentSrc) post(el.currentSrc, 'video_currentSrc');
                    if(el.src) post(el.src, 'video_src');
                    // 收集子 source 元素
                    (el.querySelectorAll ? el.querySelectorAll('source') : []).forEach(function(s){
                        if(s.src) post(s.src, 'video_source');
                    });
                } else if(el.tagName && el.tagName.toLowerCase() === 'source'){
                    if(el.src) post(el.src, 'source_src');
                }
            }catch(e){}
        }

        // 初始扫描
        document.querySelectorAll('video, source').forEach(function(n){ inspectElement(n); });

        // MutationObserver
        const mo = new MutationObserver(function(muts){
            muts.forEach(function(m){
                if(m.type === 'attributes'){
                    inspectElement(m.target);
                } else {
                    (m.addedNodes || []).forEach(function(n){
                        if(n.nodeType === 1){
                            if(n.matches && (n.matches('video') || n.matches('source'))){
                                inspectElement(n);
                            } else {
                                n.querySelectorAll && n.querySelectorAll('video, source').forEach(function(child){ inspectElement(child); });
                            }
                        }
                    });
                }
            });
        });

        mo.observe(document.documentElement || document.body, { childList: true, subtree: true, attributes: true, attributeFilter: ['src']});
    })();

    // 另：监听 console 网络 log（某些页面会在 console 输出真实 url）
    (function(){
        const _log = console.log;
        console.log = function(){
            try{
                for(let i=0;i<arguments.length;i++){
                    const v = arguments[i];
                    if(typeof v === 'string' && /(\.mp4|\.m3u8|\.ts|\.webm|\.mkv|\.mov|\.mpg|blob:)/i.test(v)){
                        post(v, 'console');
                    }
                }
            } catch(e){}
            return _log.apply(this, arguments);
        };
    })();

})();""",
            null
        )
    }

}
