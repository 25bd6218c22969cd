/*
 * Holds an integer width and height, given directly or parsed from text such as "1920x1080", and
 * can scale to a new width while keeping the aspect ratio.
 */
package com.weldenor.commonutilityjava.models;

public class Dimension {
    private int width;
    private int height;

    public Dimension(int width, int height){
        this.width = width;
        this.height = height;
    }

    /**
     * Null or empty text leaves both sides at 0; otherwise the part before the first 'x' is the
     * width and everything after it is the height.
     */
    public Dimension(String resolution) {
        if(resolution != null && !resolution.isEmpty()){
            String[] dimens = resolution.split("x", 2);
            this.width = Integer.parseInt(dimens[0]);
            this.height = Integer.parseInt(dimens[1]);
        }
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /**
     * Example: for 400x200 the factor is 2.0, so width 300 gives height 150, truncated toward
     * zero.
     */
    public Dimension getDimensionFitWidth(int w){
        double factor = (double)width / (double)height;
        int h = (int)(w / factor);
        return new Dimension(w, h);
    }
}
