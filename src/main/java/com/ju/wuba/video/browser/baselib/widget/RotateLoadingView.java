/*
 * Draws a loading spinner as a ring of dots whose color shades from startColor to endColor around
 * the ring. The constructor reads styled attributes. onSizeChanged turns the view size into a list
 * of Dot positions, colors and radii. onDraw moves the canvas to the center, rotates it by
 * rotation and draws the dots. run adds speed to rotation, invalidates and reposts itself every 65
 * ms; attaching to a window starts this loop when autoStart is true, and detaching removes it.
 */
package com.ju.wuba.video.browser.baselib.widget;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;

import com.ju.wuba.video.browser.baselib.R;

import java.util.ArrayList;

/**
 * 自定义控件 加载动效
 *
 */
public class RotateLoadingView extends View implements Runnable {

    /**
     * 内圆颜色
     */
    public int startColor;

    /**
     * 圆正面的颜色
     * 可见部分圆的颜色
     */
    public int endColor;

    /**
     * 小圆个数
     */
    public int dotCount;
    /**
     * 圆点半径
     */
    public float dotRadius;

    /**
     * 每次刷新时旋转的角度
     */
    public int speed;

    /**
     * 每个小圆的相对角度
     */
    public int angleStep;

    /**
     * 旋转角度
     */
    public int rotation;

    /**
     * 点集合
     */
    public ArrayList<Dot> dots;

    /**
     * 小圆中心所在圆的半径，为控件长宽中较小的一个的一半乘以0.8
     *
     */
    public float radius;

    /**
     * 添加到窗口后是否自动开始旋转
     */
    public boolean autoStart;

    /**
     * 控件宽高
     */
    public int width, height;

    /**
     * 画笔
     */
    public Paint paint;

    /**
     * 调整小圆大小的方式
     */
    public int shrinkMode;

    public RotateLoadingView(Context context) {
        this(context, null);
    }

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RotateLoadingView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        rotation = 0;
        // Attributes are read by index into the RotateLoadingView styleable, so these numbers must
        // follow the attribute order declared there.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.RotateLoadingView, defStyleAttr, 0);

        // 初始化默认内部颜色，选取endcolor颜色，并设置为0.3的透明度
        endColor = typedArray.getColor(6, Color.argb(255, 180, 180, 180));
        // Without an explicit start color, it uses endColor's RGB with alpha 76 of 255, about 30%
        // opacity.
        startColor = typedArray.getColor(4, Color.argb(76, Color.red(endColor), Color.green(endColor), Color.blue(endColor)));
        dotCount = typedArray.getInt(1, 8);
        dotRadius = typedArray.getDimension(3, dip2px(context, 2.6F));
        autoStart = typedArray.getBoolean(0, true);
        // dotCount must be non-zero or this division throws. Integer division gives 45 for 8 dots,
        // but 51 for 7 dots, which spans only 357° and leaves a 3° wider gap.
        angleStep = 360 / dotCount;
        // The default speed moves the ring by one dot spacing per tick, so each frame puts a dot
        // where its neighbour was.
        speed = typedArray.getInt(5, angleStep);
        shrinkMode = typedArray.getInt(2, 1);
        typedArray.recycle();

        paint = new Paint();
        paint.setColor(endColor);
        paint.setStyle(Paint.Style.FILL);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(dotRadius);
    }

    public static int dip2px(Context context, float i) {
        float density = context.getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel: at density 3.0, 2.6 dip is 7.8 + 0.5 = 8.3, giving 8 px.
        return (int)(i * density + 0.5F);
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoStart) { // 添加之后设置定时任务
            // The first tick comes 65 ms after attaching; from then on, run keeps the loop going
            // by reposting itself.
            postDelayed(this, 65L);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removing the pending callback is what stops the self-reposting loop once the view leaves
        // the window.
        removeCallbacks(this);
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        //将圆点移动到中心位置
        canvas.translate(width / 2, height / 2);
        //顺时针旋转rotation°
        canvas.rotate(rotation);
        //逐个绘制小圆
        for (Dot dot : dots) {
            paint.setColor(dot.color);
            canvas.drawCircle(dot.x, dot.y, dot.radius, paint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // 默认尺寸
        int defaultSize = 70;

        //MeasureSpec封装了父布局传递给子布局的布局要求，其中包含两个部分，模式和尺寸
        //1、UNSPECIFIED ：父布局未对子布局强加任何限制，子布局可以得到任意想要的大小
        //2、EXACTLY：父布局为子布局指定了一个确定的尺寸，子布局的最终大小一定是这个值，不会再去参考子布局的大小
        //3、AT_MOST:父布局为子布局设置一个最大可用尺寸，一般子布局的尺寸不能超过这个值，一般宽高设置为
        //warp_content时，测量模式均为AT_MOST

        int widthMeasureMode = MeasureSpec.getMode(widthMeasureSpec);//获取宽度测量模式
        int widthSize = MeasureSpec.getSize(widthMeasureSpec);//获取宽度的值
        int height;

        //判断宽高的测量模式，如果父布局没有限制，或者最大不能超过默认尺寸，则宽度取子View的尺寸
        if (widthMeasureMode == MeasureSpec.AT_MOST) {
            widthSize = Math.min(defaultSize, widthSize);
        } else if (widthMeasureMode != MeasureSpec.EXACTLY) {
            widthSize = defaultSize;
        }
        int heightMeasureMode = MeasureSpec.getMode(heightMeasureSpec);
        int heightSize = MeasureSpec.getSize(heightMeasureSpec);
        //判断宽高的测量模式，如果父布局没有限制，或者最大不能超过默认尺寸，则高度取子View的尺寸
        if (heightMeasureMode == MeasureSpec.EXACTLY) {
            height = heightSize;
        } else if (heightMeasureMode == MeasureSpec.AT_MOST) {
            height = Math.min(defaultSize, heightSize);
        } else {
            height = defaultSize;
        }
        setMeasuredDimension(widthSize, height);
    }

    @Override
    public final void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // Dot centers sit on a circle at 80% of half the shorter side: 70×70 gives 35 × 0.8 = 28
        // px.
        radius = Math.min(h, w) / 2f * 0.8f;

        ArgbEvaluator argbEvaluator = new ArgbEvaluator();
        ArrayList<Dot> _dots = new ArrayList<>();
        // Dot i lies at i*angleStep degrees from the positive x axis. Canvas y grows downward, so
        // increasing angles run clockwise on screen.
        for (int i = 0; i < dotCount; i++) {
            //每个小圆中心坐标的相对角度
            int deltaAngle = i * angleStep;
            //确定每个小圆的中心坐标
            float x = (float) (Math.cos(deltaAngle / 180.0F * Math.PI) * radius);
            float y = (float) (Math.sin(deltaAngle / 180.0F * Math.PI) * radius);
            //0.0 ~ 1.0 （估值返回的内容，0就是startVAlue,1就是endValue）
            float deltaFraction = (float) deltaAngle / 360;
            //计算圆点颜色（渐变）
            int color = (int) argbEvaluator.evaluate(deltaFraction, startColor, endColor);
            //计算圆点大小
            float r = dotRadius;
            // In mode 2, the radius grows with angle and is truncated to a whole pixel. With an 8
            // px dot, the first dot is 0 (invisible) and the dot at 180° is 4; any other mode
            // keeps every dot at full size.
            if (shrinkMode == 2) {
                r = (int) (deltaFraction * r);
            }
            //计算当前圆的中心坐标
            Dot dot = new Dot(x, y, r, color);
            _dots.add(dot);
        }
        // The list is filled locally and then assigned in one step, so onDraw never iterates a
        // half-built list.
        dots = _dots;
    }

    @Override
    public void run() {
        //如果一圈完成，则把rotation减去360，实际的值不变，只是为了将值控制在0~360之间
        if (rotation >= 360) {
            rotation -= 360;
        } else {//每次旋转speed度
            rotation += speed;
        }
        //重新绘制视图，会再次调用onDraw方法
        invalidate();
        //又开始新的定时任务
        postDelayed(this, 65L);
    }


    /**
     * Immutable description of one dot: its center relative to the view center before rotation,
     * its radius and its ARGB color, all fixed by onSizeChanged.
     */
    public static final class Dot {
        public final int color;
        public final float x; //圆中心的x坐标
        public final float y; //圆中心的y坐标
        public final float radius; //圆的半径

        public Dot(float x, float y, float radius, int color) {
            this.x = x;
            this.y = y;
            this.color = color;
            this.radius = radius;
        }
    }

}
