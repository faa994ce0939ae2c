/*
 * Collects thirteen child views of the activity_audio_recorder_layou layout into final fields,
 * covering a recording input, a playback area and text controls. Inflation goes through the two
 * inflate overloads, both ending in bind, and bind can also wrap a root inflated elsewhere. bind
 * fetches each id in a fixed sequence, from audio_play_time through title, and gives up at the
 * first absent one by throwing with that id's resource name. Only when all thirteen are present is
 * the binding built, with the root cast to ConstraintLayout.
 */
package com.elridex.mm.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.eltalor.view.audio.ViewAudioInput;
import com.facebook.drawee.view.SimpleDraweeView;
import com.elridex.mm.R;

public final class ActivityAudioRecorderLayouBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView audioPlayTime;

  @NonNull
  public final LinearLayout back;

  /**
   * One of three ConstraintLayout containers nested beneath the root, each found by its own id
   * rather than being the root itself.
   */
  @NonNull
  public final ConstraintLayout layoutAudioPlay;

  @NonNull
  public final ConstraintLayout layoutPlay;

  @NonNull
  public final ConstraintLayout layoutRecorder;

  /**
   * A SimpleDraweeView held under R.id.playAnim; the found view must be of that class for bind's
   * assignment to succeed.
   */
  @NonNull
  public final SimpleDraweeView playAnim;

  @NonNull
  public final TextView playDur;

  @NonNull
  public final ImageView playState;

  @NonNull
  public final TextView playTime;

  /**
   * The project's ViewAudioInput view found at R.id.radio_record_input; a different class there
   * makes bind throw ClassCastException instead of the missing-view error.
   */
  @NonNull
  public final ViewAudioInput radioRecordInput;

  @NonNull
  public final TextView resetAudioRecorder;

  @NonNull
  public final TextView sub;

  @NonNull
  public final TextView title;

  private ActivityAudioRecorderLayouBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView audioPlayTime, @NonNull LinearLayout back,
      @NonNull ConstraintLayout layoutAudioPlay, @NonNull ConstraintLayout layoutPlay,
      @NonNull ConstraintLayout layoutRecorder, @NonNull SimpleDraweeView playAnim,
      @NonNull TextView playDur, @NonNull ImageView playState, @NonNull TextView playTime,
      @NonNull ViewAudioInput radioRecordInput, @NonNull TextView resetAudioRecorder,
      @NonNull TextView sub, @NonNull TextView title) {
    this.rootView = rootView;
    this.audioPlayTime = audioPlayTime;
    this.back = back;
    this.layoutAudioPlay = layoutAudioPlay;
    this.layoutPlay = layoutPlay;
    this.layoutRecorder = layoutRecorder;
    this.playAnim = playAnim;
    this.playDur = playDur;
    this.playState = playState;
    this.playTime = playTime;
    this.radioRecordInput = radioRecordInput;
    this.resetAudioRecorder = resetAudioRecorder;
    this.sub = sub;
    this.title = title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAudioRecorderLayouBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching, so the root's layout params are not
    // resolved against a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAudioRecorderLayouBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root itself; when parent is non-null it only provides layout
    // params.
    View root = inflater.inflate(R.layout.activity_audio_recorder_layou, parent, false);
    // attachToParent true with a null parent throws NullPointerException at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAudioRecorderLayouBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id kept for the error message below.
    int id;
    missingId: {
      // With thirteen lookups in sequence, if both play_time and title were absent, the message
      // would name play_time, the earlier one.
      id = R.id.audio_play_time;
      TextView audioPlayTime = ViewBindings.findChildViewById(rootView, id);
      if (audioPlayTime == null) {
        break missingId;
      }

      id = R.id.back;
      LinearLayout back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.layout_audio_play;
      ConstraintLayout layoutAudioPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAudioPlay == null) {
        break missingId;
      }

      id = R.id.layout_play;
      ConstraintLayout layoutPlay = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlay == null) {
        break missingId;
      }

      id = R.id.layout_recorder;
      ConstraintLayout layoutRecorder = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecorder == null) {
        break missingId;
      }

      id = R.id.playAnim;
      SimpleDraweeView playAnim = ViewBindings.findChildViewById(rootView, id);
      if (playAnim == null) {
        break missingId;
      }

      id = R.id.play_dur;
      TextView playDur = ViewBindings.findChildViewById(rootView, id);
      if (playDur == null) {
        break missingId;
      }

      id = R.id.play_state;
      ImageView playState = ViewBindings.findChildViewById(rootView, id);
      if (playState == null) {
        break missingId;
      }

      id = R.id.play_time;
      TextView playTime = ViewBindings.findChildViewById(rootView, id);
      if (playTime == null) {
        break missingId;
      }

      // Any null lookup, this one included, leaves the block before the constructor is reached, so
      // a partial binding is never built.
      id = R.id.radio_record_input;
      ViewAudioInput radioRecordInput = ViewBindings.findChildViewById(rootView, id);
      if (radioRecordInput == null) {
        break missingId;
      }

      id = R.id.reset_audio_recorder;
      TextView resetAudioRecorder = ViewBindings.findChildViewById(rootView, id);
      if (resetAudioRecorder == null) {
        break missingId;
      }

      id = R.id.sub;
      TextView sub = ViewBindings.findChildViewById(rootView, id);
      if (sub == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Fourteen constructor arguments: the cast root followed by the thirteen found views, in
      // field order.
      return new ActivityAudioRecorderLayouBinding((ConstraintLayout) rootView, audioPlayTime, back,
          layoutAudioPlay, layoutPlay, layoutRecorder, playAnim, playDur, playState, playTime,
          radioRecordInput, resetAudioRecorder, sub, title);
    }
    // getResourceName turns the kept int id into a package:type/entry string for the exception
    // text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
