package com.eltalor;

import android.content.Intent;

import com.eltalor.osset.ActivitySetInfo;
import com.eltalor.tools.$;

public class SkipToPager {
    // Opens ActivitySetInfo in a new task with the given title and fragment flag
    public static void toActivitySetInfo(String title, String finalFragmentFlag) {
        Intent it = new Intent();
        it.setClass($.sAppContext, ActivitySetInfo.class);
        it.putExtra("final_fragment_flag", finalFragmentFlag);
        it.putExtra("final_title", title);
        // Android throws if startActivity is called from a non-Activity context without NEW_TASK,
        // so keep this flag.
        it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        $.sAppContext.startActivity(it);
    }
}
