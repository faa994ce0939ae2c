/*
 * Static helpers that build an android.resource Uri from the value of AppLess.$pkgName() and a raw
 * resource id, or read a string or string array through the given Activity's Resources.
 */
package com.eltalor.file;

import android.app.Activity;
import android.net.Uri;

import com.eltalor.os.AppLess;

public class ResLess {

    public static Uri getUriToRawFile(int resRawId){
        // The id goes into the path as a decimal number, so the Uri resolves by id rather than by
        // resource name.
        return Uri.parse("android.resource://"+ AppLess.$pkgName()+"/"+resRawId);
    }

    public static String getResourceString(Activity activity,int resStringId){
        return activity.getResources().getString(resStringId);

    }
    public static String [] getResourceStringArray(Activity activity,int resArrayId){
        return activity.getResources().getStringArray(resArrayId);
    }

}
