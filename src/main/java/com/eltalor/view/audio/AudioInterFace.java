/*
 * The callbacks a recording listener gets; AudioReCordManage raises wellPrepared and onFinished.
 */
package com.eltalor.view.audio;

public interface AudioInterFace {
    void wellPrepared();

    void onFinished(boolean doOverResult, float seconds, String filePath);
    void openPermission();
}
