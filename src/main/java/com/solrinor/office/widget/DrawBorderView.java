/*
 * Draws a translucent blue quadrilateral over the view from four points given to setPoints, and
 * animates each change from the previous four points to the new ones. setPoints stores the old and
 * new arrays, and a ValueAnimator rebuilds pathPoints each frame by interpolating between them.
 * onDraw turns pathPoints into a closed Path through getPath. It draws only while drawing is
 * enabled and targetPoints holds exactly four points. clear and setmDrawBorderEnable change that
 * state and request a redraw.
 */
package com.solrinor.office.widget;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.CornerPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Point;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * 自定义四边形绘制的View
 *
 * 通过setPoints方法设置四个点的坐标来绘制半透明的四边形区域，坐标变化时会从上一次的坐标
 * 过渡到新的坐标。通过setmDrawBorderEnable方法开启或关闭绘制，clear方法取消动画并清除
 * 目标坐标。
 */
public class DrawBorderView extends View{
    /**
     * Kept so that interpolate can log it and initFillPaint can read resources from it.
     */
    private Context context;
    //用于绘制四边形的数组
    private Point[] targetPoints;
    //上一次绘制四边形的数组，用于在动画过程中进行变换
    private Point[] lastPoints;
    // 存储绘制四边形的坐标点
    private List<Point> pathPoints = new ArrayList<>();
    // 是否绘制四边形的标志
    private boolean drawBorderEnable = false;
    // 绘制填充的画笔
    private Paint fillPaint;
    // 带圆角效果的填充画笔
    private Paint strokePaint;

    /**
     * 创建 DrawBorderView 构造函数
     * @param context 上下文
     */
    public DrawBorderView(Context context) {
        this(context, null);
    }

    /**
     * 创建 DrawBorderView 构造函数
     * @param context 上下文
     * @param attrs 视图属性集
     */
    public DrawBorderView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * 创建 DrawBorderView 构造函数
     * @param context 上下文
     * @param attrs 视图属性集
     * @param defStyleAttr 应用主题样式属性
     */
    public DrawBorderView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        init();
    }

    /**
     * 插值计算，用于计算两个坐标点之间某个插值比例下的新坐标
     * @param a 起始点
     * @param b 结束点
     * @param delta 插值比例
     * @return 获取delta的点，任一点为空时返回null
     */
    public Point interpolate(Point a,Point b,float delta){
        if (a == null || b == null) {
            Log.e("TAG", "a: "+context );
            return null;
        }
        // Each coordinate moves linearly and the cast truncates toward zero: a=(0,0), b=(100,50),
        // delta=0.5 gives (50,25), while a.x=0, b.x=-3, delta=0.5 gives -1.5, which becomes -1.
        Point c = new Point();
        // 根据插值计算公式，计算新坐标的x和y值
        c.x = (int)(a.x + (b.x-a.x)*delta);
        c.y = (int)(a.y + (b.y-a.y)*delta);
        return c;
    }

    /**
     * 初始化画笔
     */
    private void init() {
        // 初始化边框画笔
        initStrokePaint();
        // 初始化填充画笔
        initFillPaint();
    }

    /**
     * 初始化边框画笔
     */
    private void initStrokePaint() {
        // 创建边框画笔，设置抗锯齿
        strokePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // 设置画笔风格为填充
        strokePaint.setStyle(Paint.Style.FILL);
        // 设置路径拐角的圆角效果
        strokePaint.setPathEffect(new CornerPathEffect(10));
        // 设置画笔颜色
        strokePaint.setColor(getResources().getColor(android.R.color.holo_blue_light));
        // 设置画笔透明度
        strokePaint.setAlpha(50);
    }

    /**
     * 初始化填充画笔
     */
    private void initFillPaint() {
        // 创建填充画笔，设置抗锯齿
        fillPaint = new Paint();
        // Both paints fill the same path with the same colour at alpha 50, so onDraw lays the
        // region down twice; only strokePaint rounds its corners with a radius of 10.
        fillPaint.setAntiAlias(true);
        // 设置画笔风格为填充
        fillPaint.setStyle(Paint.Style.FILL);
        // 设置画笔颜色
        fillPaint.setColor(context.getResources().getColor(android.R.color.holo_blue_light));
        // 设置画笔透明度
        fillPaint.setAlpha(50);
    }

    /**
     * Held so that setPoints and clear can cancel a running transition before they replace or drop
     * the target points.
     */
    private ValueAnimator animator;
    /**
     * 开始从上一次坐标到当前坐标的过渡动画
     */
    private void startAnimation() {
        // 创建动画，设置时间为300ms
        animator = ValueAnimator.ofFloat(0, 1);
        // Each frame needs lastPoints and targetPoints to hold at least four entries, because the
        // loop reads indices 0 to 3 from both.
        animator.setDuration(300);
        // 设置更新监听器
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                List<Point> interpolatePoints = new ArrayList<>();
                float delta = (float)animation.getAnimatedValue();
                // 计算渐变点
                for (int i = 0; i < 4; i++) {
                    Point newPoint = interpolate(lastPoints[i], targetPoints[i], delta);
                    interpolatePoints.add(newPoint);
                }
                // 更新PathPoints
                pathPoints.clear();
                pathPoints.addAll(interpolatePoints);
                // The animated value runs from 0 to 1, so the last frame leaves pathPoints equal
                // to targetPoints.
                postInvalidate();
            }
        });
        animator.start();
    }

    /**
     * 判断List集合是否为空
     * @param values 需要判断的List集合
     * @return List集合不为空，则返回true，否则返回false
     */
    public static boolean isNotEmpty(List<?> values) {
        return null != values && values.size() != 0;
    }

    /**
     * 获取path对象
     * @return 返回path对象，坐标点不是4个时返回null
     */
    private synchronized Path getPath() {
        // Both null and empty lists return null here, so onDraw skips drawing instead of building
        // a degenerate path.
        if (!isNotEmpty(pathPoints)) {
            return null;
        }
        if (pathPoints.size() != 4) {
            Log.e("TAG", "getPath mPathPointList size is " + pathPoints.size() + " >warn!");
            return null;
        }
        Path path = new Path();
        path.moveTo(pathPoints.get(0).x, pathPoints.get(0).y);
        path.lineTo(pathPoints.get(1).x, pathPoints.get(1).y);
        path.lineTo(pathPoints.get(2).x, pathPoints.get(2).y);
        path.lineTo(pathPoints.get(3).x, pathPoints.get(3).y);
        // The path returns to the first point, which closes the four-sided outline before it is
        // filled.
        path.lineTo(pathPoints.get(0).x, pathPoints.get(0).y);
        return path;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This guard checks only the target array; getPath also needs pathPoints to hold four
        // points, so an emptied list still yields no drawing.
        if (null!=targetPoints && targetPoints.length == 4 && drawBorderEnable){
            Path path = getPath();
            if (null == path) {
                Log.e("TAG", "onDraw: onDraw path is null>error!");
                return;
            }
            // 绘制填充
            canvas.drawPath(path,fillPaint);
            // 绘制边框
            canvas.drawPath(path,strokePaint);
        }
    }

    /**
     * 设置点位信息
     * @param endPoints 新的四点坐标
     */
    public synchronized void setPoints(Point[] endPoints) {
        // 如果正在进行动画，则取消动画
        if (null != animator && animator.isRunning()) {
            // The running animator is cancelled first so that two animators never write pathPoints
            // at once.
            animator.cancel();
        }
        // 保存上一次的四点坐标
        lastPoints = targetPoints;
        // 更新当前四点坐标
        targetPoints = endPoints;
        // 如果上一次和当前的四点坐标都不为空，则进行动画
        if (null != lastPoints && null != targetPoints) {
            // After clear or on the first call targetPoints is null, so lastPoints is null here
            // and the shape jumps to the new points without animating.
            startAnimation();
        }
        // 更新PathPoints
        pathPoints.clear();
        // The new points are copied straight into pathPoints; when an animation was started, its
        // frames then overwrite the list with interpolated points.
        if (null != targetPoints && targetPoints.length > 0) {
            for (Point point : endPoints) {
                pathPoints.add(point);
            }
        }
        postInvalidate();
    }


    public void clear() {
        if (null != animator && animator.isRunning()) {
            animator.cancel();
        }
        // lastPoints is left as it is, but the next setPoints copies this null into it, so that
        // call does not animate.
        targetPoints = null;
        postInvalidate();
    }

    public void setmDrawBorderEnable(boolean enable) {
        this.drawBorderEnable = enable;
        if (null != pathPoints) {
            // Once the list is emptied, getPath finds nothing to draw, so the shape stays hidden
            // until setPoints or an animation frame fills the list again.
            pathPoints.clear();
        }
        postInvalidate();
    }
}
