/*
 * Draws a ring of dots whose color shades from a start color toward an end color around the
 * circle, with optional size growth, and spins it as a busy indicator. The constructor reads
 * colors, dot count, dot size, speed and mode from styled attributes. onSizeChanged turns these
 * into a list of Dot positions around the view's center, and onDraw paints that list under the
 * current rotation. The view is its own Runnable: run() advances the rotation, invalidates and
 * reposts itself every TIME milliseconds. The loop starts on attach when autoRun is set and stops
 * on detach.
 */
package com.ju.wuba.video.browser.ui.view;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ju.wuba.video.browser.R;

import java.util.ArrayList;

public class RotateLoadingView extends View implements Runnable {
    /**
     * Delay in milliseconds between animation ticks, used for both the first post and every
     * repost.
     */
    private static final int TIME = 65;

    public ArrayList<Dot> dots;
    public int width;
    public int height;
    public Paint paint;
    public int rotation = 0;
    public float radius;

    public int startColor, endColor;
    public int dotCount;
    public float dotRadius;
    public boolean autoRun;
    public int speed;
    public int scaleMode;
    public int angleStep;

    public RotateLoadingView(Context context) {
        this(context, null);
    }

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Attributes are read by index into the styleable array, so each index below must match
        // that array's order.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateLoadingView, defStyleAttr, 0);
        endColor = typedArray.getColor(6, Color.argb(255, 180, 180, 180));
        // The default start color is the end color at alpha 76 of 255, about 30% opaque, so the
        // ring shades from faint to full.
        int defaultStartColor = Color.argb(76, Color.red(endColor), Color.green(endColor), Color.blue(endColor));
        startColor = typedArray.getColor(4, defaultStartColor);
        dotCount = typedArray.getInt(1, 8);
        dotRadius = typedArray.getDimension(3, dip2px(context, 2.6f));
        autoRun = typedArray.getBoolean(0, true);
        // Whole degrees between dots. 8 dots give 45, while 7 gives 51 and leaves a wider gap
        // before the first dot. A count of 0 throws ArithmeticException here.
        angleStep = 360 / dotCount;
        // By default each tick turns the ring by exactly one dot spacing, so each dot steps into
        // its neighbour's place.
        speed = typedArray.getInt(5, angleStep);
        scaleMode = typedArray.getInt(2, 1);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(endColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dotRadius);
    }

    /**
     * Scales dp by screen density and adds 0.5 before truncating, which rounds half up; 2.6 dp at
     * density 3.0 gives 7.8 + 0.5 = 8.3, so 8 px.
     */
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Only the first tick is scheduled here because run() reposts itself; with autoRun false
        // the ring stays still unless run() is called.
        if (autoRun) {
            postDelayed(this, TIME);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending callback ends the self-reposting loop, so ticks stop once the view
        // leaves the window.
        removeCallbacks(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Moves the origin to the center, since Dot coordinates are offsets from it. Rotating the
        // canvas next turns the whole ring without recomputing any dot. The dots list must already
        // have been built by onSizeChanged.
        canvas.translate(width / 2, height / 2);
        canvas.rotate(rotation);
        for (Dot dot : dots) {
            paint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
        }
    }

    /**
     * Immutable description of one dot: its offset from the view center, its drawing radius and
     * its color.
     */
    public static final class Dot {
        public final float x, y;
        public final int color;
        public final float radius;

        public Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
            this.radius = radius;
        }
    }


    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
        int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
        // Falls back to 70 px. EXACTLY takes the given size, and AT_MOST caps 70 by the limit:
        // AT_MOST 50 gives 50, and AT_MOST 200 gives 70. UNSPECIFIED keeps 70.
        int width = 70;
        if (widthSpecMode != MeasureSpec.EXACTLY) {
            if (widthSpecMode == MeasureSpec.AT_MOST) {
                width = Math.min(width, widthSpecSize);
            }
        } else {
            width = widthSpecSize;
        }

        int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);
        // Height follows the same rule as width.
        int height = 70;
        if (heightSpecMode == MeasureSpec.EXACTLY) {
            height = heightSpecSize;
        } else if (heightSpecMode == MeasureSpec.AT_MOST) {
            height = Math.min(height, heightSpecSize);
        }

        setMeasuredDimension(width, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        final float shortSide = Math.min(height, width);
        // The ring radius is 80% of half the shorter side, leaving margin for the dots; a 70x70
        // view gives 35 × 0.8 = 28.
        radius = ((shortSide / 2.0F) * 0.8f);
        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        ArrayList<Dot> dots = new ArrayList<>();
        for (int sd = 0; sd < dotCount; sd++) {
            int angle = angleStep * sd;
            float x = (float) (radius * (Math.cos(angle / 180.0f * Math.PI)));
            float y = (float) (radius * (Math.sin(angle / 180.0f * Math.PI)));
            // Color and size follow the angle. With 8 dots the fractions run 0, 0.125 … 0.875, so
            // the last dot stops short of the full end color.
            final float fraction = angle / 360.0F;
            int evaluateColor = (int) argbEvaluator.evaluate(fraction, startColor, endColor);
            float dotRadius = this.dotRadius;
            // Any mode other than 2 keeps every dot at full size. Mode 2 scales the size by the
            // fraction and truncates to whole pixels. The first dot then gets radius 0, and with
            // dotRadius 8 the dot at 180° gets 4.
            if (scaleMode == 2) {
                dotRadius = (int) (fraction * this.dotRadius);
            }
            Dot dot = new Dot(x, y, dotRadius, evaluateColor);
            dots.add(dot);
        }
        // The list is built locally and assigned in one step, so onDraw never sees a half-filled
        // list.
        this.dots = dots;
    }

    @Override
    public void run() {
        // A tick that finds the angle at 360 or more only subtracts 360 without advancing; with
        // speed 45 the angles run 0, 45 … 360, 0, 45.
        if (rotation >= 360) {
            rotation = rotation - 360;
        } else {
            rotation = rotation + speed;
        }
        invalidate();
        // Reposting keeps the loop alive until onDetachedFromWindow removes it.
        postDelayed(this, TIME);
    }

}
