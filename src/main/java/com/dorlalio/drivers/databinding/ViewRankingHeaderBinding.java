/*
 * Collects the sixteen views of the view_ranking_header layout: three ConstraintLayouts, three
 * RoundedImageViews and ten TextViews. The two-argument inflate places the layout's views directly
 * into parent and binds parent, so getRoot returns that parent and every lookup searches its whole
 * subtree. bind resolves the ids one at a time in the order the fields are declared and throws on
 * the first missing one. Otherwise the private constructor stores all sixteen references once.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public final class ViewRankingHeaderBinding implements ViewBinding {
  /**
   * This is the parent passed to inflate, or whatever view the caller passes to bind; when inflate
   * is used, it is not a view created from this layout.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ConstraintLayout firstLayout;

  @NonNull
  public final RoundedImageView ivFirst;

  @NonNull
  public final RoundedImageView ivSecond;

  @NonNull
  public final RoundedImageView ivThird;

  @NonNull
  public final ConstraintLayout secondLayout;

  @NonNull
  public final ConstraintLayout thirdLayout;

  @NonNull
  public final TextView tvFirstName;

  @NonNull
  public final TextView tvFirstNum;

  @NonNull
  public final TextView tvMonth;

  @NonNull
  public final TextView tvNo1;

  @NonNull
  public final TextView tvNo2;

  @NonNull
  public final TextView tvNo3;

  @NonNull
  public final TextView tvSecondName;

  @NonNull
  public final TextView tvSecondNum;

  @NonNull
  public final TextView tvThirdName;

  @NonNull
  public final TextView tvThirdNum;

  /**
   * The constructor is private, so instances come only from bind, after every reference has been
   * checked for null.
   */
  private ViewRankingHeaderBinding(@NonNull View rootView,
      @NonNull ConstraintLayout firstLayout, @NonNull RoundedImageView ivFirst,
      @NonNull RoundedImageView ivSecond, @NonNull RoundedImageView ivThird,
      @NonNull ConstraintLayout secondLayout, @NonNull ConstraintLayout thirdLayout,
      @NonNull TextView tvFirstName, @NonNull TextView tvFirstNum, @NonNull TextView tvMonth,
      @NonNull TextView tvNo1, @NonNull TextView tvNo2, @NonNull TextView tvNo3,
      @NonNull TextView tvSecondName, @NonNull TextView tvSecondNum, @NonNull TextView tvThirdName,
      @NonNull TextView tvThirdNum) {
    this.rootView = rootView;
    this.firstLayout = firstLayout;
    this.ivFirst = ivFirst;
    this.ivSecond = ivSecond;
    this.ivThird = ivThird;
    this.secondLayout = secondLayout;
    this.thirdLayout = thirdLayout;
    this.tvFirstName = tvFirstName;
    this.tvFirstNum = tvFirstNum;
    this.tvMonth = tvMonth;
    this.tvNo1 = tvNo1;
    this.tvNo2 = tvNo2;
    this.tvNo3 = tvNo3;
    this.tvSecondName = tvSecondName;
    this.tvSecondNum = tvSecondNum;
    this.tvThirdName = tvThirdName;
    this.tvThirdNum = tvThirdNum;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewRankingHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // requireNonNull fails at once with a message naming parent, before any inflation, because the
    // views have no other place to go.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_ranking_header, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewRankingHeaderBinding bind(@NonNull View rootView) {
    int id;
    // If ivSecond and tvMonth were both missing, id would still be R.id.ivSecond when the block is
    // left, because ivSecond is checked first, and only that view would be named.
    missingId: {
      id = R.id.firstLayout;
      ConstraintLayout firstLayout = rootView.findViewById(id);
      if (firstLayout == null) {
        break missingId;
      }

      id = R.id.ivFirst;
      // RoundedImageView is a library type; a view with this id of a different class throws
      // ClassCastException on assignment instead of taking the missing-view path.
      RoundedImageView ivFirst = rootView.findViewById(id);
      if (ivFirst == null) {
        break missingId;
      }

      id = R.id.ivSecond;
      RoundedImageView ivSecond = rootView.findViewById(id);
      if (ivSecond == null) {
        break missingId;
      }

      id = R.id.ivThird;
      RoundedImageView ivThird = rootView.findViewById(id);
      if (ivThird == null) {
        break missingId;
      }

      id = R.id.secondLayout;
      ConstraintLayout secondLayout = rootView.findViewById(id);
      if (secondLayout == null) {
        break missingId;
      }

      id = R.id.thirdLayout;
      ConstraintLayout thirdLayout = rootView.findViewById(id);
      if (thirdLayout == null) {
        break missingId;
      }

      id = R.id.tvFirstName;
      TextView tvFirstName = rootView.findViewById(id);
      if (tvFirstName == null) {
        break missingId;
      }

      id = R.id.tvFirstNum;
      TextView tvFirstNum = rootView.findViewById(id);
      if (tvFirstNum == null) {
        break missingId;
      }

      id = R.id.tvMonth;
      TextView tvMonth = rootView.findViewById(id);
      if (tvMonth == null) {
        break missingId;
      }

      id = R.id.tvNo1;
      TextView tvNo1 = rootView.findViewById(id);
      if (tvNo1 == null) {
        break missingId;
      }

      id = R.id.tvNo2;
      TextView tvNo2 = rootView.findViewById(id);
      if (tvNo2 == null) {
        break missingId;
      }

      id = R.id.tvNo3;
      TextView tvNo3 = rootView.findViewById(id);
      if (tvNo3 == null) {
        break missingId;
      }

      id = R.id.tvSecondName;
      TextView tvSecondName = rootView.findViewById(id);
      if (tvSecondName == null) {
        break missingId;
      }

      id = R.id.tvSecondNum;
      TextView tvSecondNum = rootView.findViewById(id);
      if (tvSecondNum == null) {
        break missingId;
      }

      id = R.id.tvThirdName;
      TextView tvThirdName = rootView.findViewById(id);
      if (tvThirdName == null) {
        break missingId;
      }

      id = R.id.tvThirdNum;
      TextView tvThirdNum = rootView.findViewById(id);
      if (tvThirdNum == null) {
        break missingId;
      }

      // Reaching this line means all sixteen lookups returned non-null, which is what lets every
      // field carry @NonNull. rootView is stored as a plain View, without a cast.
      return new ViewRankingHeaderBinding(rootView, firstLayout, ivFirst, ivSecond, ivThird,
          secondLayout, thirdLayout, tvFirstName, tvFirstNum, tvMonth, tvNo1, tvNo2, tvNo3,
          tvSecondName, tvSecondNum, tvThirdName, tvThirdNum);
    }
    // Only id tells the failures apart, so the message is built from the last id assigned before
    // the break, and rootView's resources supply the name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
