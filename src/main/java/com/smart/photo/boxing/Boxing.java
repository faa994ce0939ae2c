/*
 * Builds the Intent that starts the picker activity. The config and any medias already picked go
 * in as Serializable extras under fixed keys, and the caller's onActivityResult reads the picked
 * list back from the result extra. Calls chain in the order of, withIntent, start, and start uses
 * whatever intent the last withIntent built.
 */
package com.smart.photo.boxing;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import com.smart.photo.boxing.model.config.BoxingConfig;
import com.smart.photo.boxing.model.entity.BaseMedia;

import java.util.ArrayList;

/**
 * Entry point of the picker: Boxing.of(config).withIntent(context, BoxingActivity.class[, selected])
 * .start(activityOrFragment, requestCode), then Boxing.getResult(data) in onActivityResult.
 */
public class Boxing {
    /**
     * The picker activity uses these same keys: it reads the config and the selection from them
     * and writes the result under them.
     */
    public static final String EXTRA_CONFIG = "com.smart.photo.boxing.config";
    public static final String EXTRA_SELECTED = "com.smart.photo.boxing.selected";
    public static final String EXTRA_RESULT = "com.smart.photo.boxing.result";

    private final BoxingConfig mConfig;
    private Intent mIntent;

    private Boxing(BoxingConfig config) {
        mConfig = config;
    }

    public static Boxing of(BoxingConfig config) {
        return new Boxing(config);
    }

    public Boxing withIntent(Context context, Class<?> cls) {
        return withIntent(context, cls, null);
    }

    /**
     * selectedMedias are shown as already picked.
     */
    public Boxing withIntent(Context context, Class<?> cls, ArrayList<? extends BaseMedia> selectedMedias) {
        mIntent = new Intent(context, cls).putExtra(EXTRA_CONFIG, mConfig);
        if (selectedMedias != null) {
            // The list is copied into an ArrayList<BaseMedia>, so the extra's element type matches
            // what the picker and getResult cast it to.
            mIntent.putExtra(EXTRA_SELECTED, new ArrayList<BaseMedia>(selectedMedias));
        }
        return this;
    }

    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(mIntent, requestCode);
    }

    public void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(mIntent, requestCode);
    }

    /**
     * The medias picked, in the order they were picked.
     */
    @SuppressWarnings("unchecked")
    public static ArrayList<BaseMedia> getResult(Intent data) {
        return (ArrayList<BaseMedia>) data.getSerializableExtra(EXTRA_RESULT);
    }
}
