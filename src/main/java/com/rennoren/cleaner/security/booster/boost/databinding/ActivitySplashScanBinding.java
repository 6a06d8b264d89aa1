/*
 * Abstract data-binding class for the splash scan screen. It holds thirty non-null view
 * references: buttons, text views, image views, ConstraintLayout containers and one Group. It
 * declares no bindable variables. ActivitySplashScanBindingImpl builds it by passing views taken
 * from positional slots of its inflated bindings array, so the constructor's parameter order is a
 * contract with that subclass. The fields are final, are set once in the constructor, and are read
 * directly by callers.
 */
package com.rennoren.cleaner.security.booster.boost.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

/**
 * Exposes views by field so callers can reach them without findViewById; all the work of finding
 * them happens in the subclass before the super call.
 */
public abstract class ActivitySplashScanBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatButton cleanButton;

  @NonNull
  public final AppCompatTextView contentText;

  /**
   * A ConstraintLayout Group applies visibility and elevation changes to all the views it
   * references at once, so toggling this one field can show or hide several views together.
   */
  @NonNull
  public final Group cleanGroup;

  @NonNull
  public final AppCompatImageView logoImage;

  @NonNull
  public final AppCompatTextView sizeText;

  @NonNull
  public final AppCompatImageView star1Image;

  @NonNull
  public final AppCompatImageView star2Image;

  @NonNull
  public final AppCompatImageView star3Image;

  @NonNull
  public final AppCompatTextView unitText;

  @NonNull
  public final AppCompatTextView skipText;

  @NonNull
  public final AppCompatTextView startText;

  /**
   * The image fields do not match binding slots in numeric order: the subclass passes slot 7 as
   * image1 and slot 6 as image9, so renaming or reordering must follow the subclass's argument
   * list.
   */
  @NonNull
  public final AppCompatImageView image1;

  @NonNull
  public final AppCompatImageView image2;

  @NonNull
  public final AppCompatImageView image3;

  @NonNull
  public final AppCompatImageView image4;

  @NonNull
  public final AppCompatImageView image5;

  @NonNull
  public final AppCompatImageView image6;

  @NonNull
  public final AppCompatImageView image7;

  @NonNull
  public final AppCompatImageView image8;

  @NonNull
  public final AppCompatImageView image9;

  @NonNull
  public final AppCompatImageView image10;

  @NonNull
  public final AppCompatImageView image11;

  @NonNull
  public final AppCompatImageView image12;

  @NonNull
  public final AppCompatImageView image13;

  @NonNull
  public final AppCompatImageView image14;

  @NonNull
  public final AppCompatImageView image15;

  /**
   * The three layout fields are inner containers of the screen, and each is distinct from the root
   * container, which the subclass keeps privately.
   */
  @NonNull
  public final ConstraintLayout layout1;

  @NonNull
  public final AppCompatImageView image16;

  @NonNull
  public final ConstraintLayout layout2;

  @NonNull
  public final ConstraintLayout layout3;

  /**
   * Every argument is stored as given. _localFieldCount sizes the base class's table of observed
   * fields, and the subclass passes 0 because the screen observes nothing.
   */
  protected ActivitySplashScanBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatButton cleanButton, AppCompatTextView contentText, Group cleanGroup,
      AppCompatImageView logoImage, AppCompatTextView sizeText, AppCompatImageView star1Image,
      AppCompatImageView star2Image, AppCompatImageView star3Image, AppCompatTextView unitText,
      AppCompatTextView skipText, AppCompatTextView startText, AppCompatImageView image1,
      AppCompatImageView image2, AppCompatImageView image3, AppCompatImageView image4,
      AppCompatImageView image5, AppCompatImageView image6, AppCompatImageView image7,
      AppCompatImageView image8, AppCompatImageView image9, AppCompatImageView image10,
      AppCompatImageView image11, AppCompatImageView image12, AppCompatImageView image13,
      AppCompatImageView image14, AppCompatImageView image15, ConstraintLayout layout1,
      AppCompatImageView image16, ConstraintLayout layout2, ConstraintLayout layout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cleanButton = cleanButton;
    this.contentText = contentText;
    this.cleanGroup = cleanGroup;
    this.logoImage = logoImage;
    this.sizeText = sizeText;
    this.star1Image = star1Image;
    this.star2Image = star2Image;
    this.star3Image = star3Image;
    this.unitText = unitText;
    this.skipText = skipText;
    this.startText = startText;
    this.image1 = image1;
    this.image2 = image2;
    this.image3 = image3;
    this.image4 = image4;
    this.image5 = image5;
    this.image6 = image6;
    this.image7 = image7;
    this.image8 = image8;
    this.image9 = image9;
    this.image10 = image10;
    this.image11 = image11;
    this.image12 = image12;
    this.image13 = image13;
    this.image14 = image14;
    this.image15 = image15;
    this.layout1 = layout1;
    this.image16 = image16;
    this.layout2 = layout2;
    this.layout3 = layout3;
  }
}
