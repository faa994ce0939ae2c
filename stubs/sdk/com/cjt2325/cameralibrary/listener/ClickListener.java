// Stand-in for the cjt2325 camera library, which no registry serves: JCameraView's left
// (back) button click.
package com.cjt2325.cameralibrary.listener;

public interface ClickListener {
    void onClick();
}
