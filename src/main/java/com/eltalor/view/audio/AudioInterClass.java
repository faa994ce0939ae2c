/*
 * A do-nothing implementation of AudioInterFace, so callers can override only the callbacks they
 * need.
 */
package com.eltalor.view.audio;

public class AudioInterClass implements AudioInterFace{
    @Override
    public void wellPrepared() {
    }

    @Override
    public void onFinished(boolean doOverResult, float seconds, String filePath) {
    }

    @Override
    public void openPermission() {
    }
}
