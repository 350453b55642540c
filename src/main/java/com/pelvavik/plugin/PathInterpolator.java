/*
 * Turns a curve from (0,0) to (1,1) into an animation interpolator. It samples the curve once into
 * parallel x and y tables, then answers each query with a binary search plus linear interpolation
 * between neighbouring samples. createCubicPath builds the cubic Bézier easing path that the
 * constructor expects. The search assumes x increases along the path.
 */
package com.pelvavik.plugin;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.view.animation.Interpolator;

public class PathInterpolator implements Interpolator {
    public final float[] yValues;
    public final float[] xValues;

    public PathInterpolator(Path path) {
        PathMeasure pathMeasure = new PathMeasure(path, false);
        float pathLength = pathMeasure.getLength();
        // The constructor takes one sample per 0.002 of arc length, plus one so that both ends are
        // included. For example, a straight diagonal of length 1.414 gives 707 + 1 = 708 points.
        int numPoints = (int) (pathLength / 0.002f) + 1;
        this.xValues = new float[numPoints];
        this.yValues = new float[numPoints];
        float[] currentPoint = new float[2];
        for (int i = 0; i < numPoints; i++) {
            pathMeasure.getPosTan(i * pathLength / (numPoints - 1), currentPoint, null);
            this.xValues[i] = currentPoint[0];
            this.yValues[i] = currentPoint[1];
        }
    }

    public static Path createCubicPath(float controlX1, float controlY1, float controlX2, float controlY2) {
        Path path = new Path();
        path.moveTo(0.0f, 0.0f);
        path.cubicTo(controlX1, controlY1, controlX2, controlY2, 1.0f, 1.0f);
        return path;
    }

    @Override
    public float getInterpolation(float x) {
        float y;
        // Inputs outside (0,1) are clamped to the end values without any search.
        if (x <= 0.0f) {
            y = 0.0f;
        } else if (x >= 1.0f) {
            y = 1.0f;
        } else {
            // Binary search for the sampled segment containing x
            int startIndex = 0;
            int endIndex = this.xValues.length - 1;
            // The loop ends with endIndex = startIndex + 1 and xValues[start] <= x < xValues[end]
            // for increasing x.
            while (endIndex - startIndex > 1) {
                int midIndex = (startIndex + endIndex) / 2;
                if (x < this.xValues[midIndex]) {
                    endIndex = midIndex;
                } else {
                    startIndex = midIndex;
                }
            }
            float xRange = this.xValues[endIndex] - this.xValues[startIndex];
            // Equal x samples, as at a vertical step, return the lower sample's y instead of
            // dividing by zero.
            if (xRange == 0.0f) {
                y = this.yValues[startIndex];
            } else {
                float yRange = this.yValues[endIndex] - this.yValues[startIndex];
                // For example, x = 0.25 between x samples 0.2 and 0.3, with y values 0.1 and 0.5,
                // gives progress 0.5 and y = 0.3.
                float progress = (x - this.xValues[startIndex]) / xRange;
                y = this.yValues[startIndex] + (progress * yRange);
            }
        }
        return y;
    }
}
