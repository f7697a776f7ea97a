/*
 * Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto, which no registry serves): only
 * the members the app calls.
 */
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.model.TResult;

/**
 * An activity that owns one TakePhoto and hands it the camera and gallery results; subclasses
 * hear the outcome through takeSuccess, takeFail and takeCancel.
 */
public class TakePhotoActivity extends Activity implements TakePhoto.TakeResultListener {
    private TakePhoto takePhoto;

    /** Safe to call from a field initialiser: the TakePhoto only keeps this activity. */
    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this, this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void takeSuccess(TResult result) {
    }

    @Override
    public void takeFail(TResult result, String msg) {
    }

    @Override
    public void takeCancel() {
    }
}
