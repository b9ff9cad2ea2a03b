/*
 * Finds the nine child views of the view_order_item_details layout by ID and keeps them in final
 * fields, so callers reach them without searching again. inflate adds the layout's views straight
 * into the given parent and then runs bind on that parent, so the parent becomes the root. bind
 * can also be called on a view that already holds these children. It checks each ID in a fixed
 * order and stops at the first one not found, throwing with that ID's resource name, so a binding
 * object exists only when every view was found.
 */
package com.dorlalio.drivers.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.dorlalio.drivers.R;
import com.dorlalio.drivers.module.order.view.NoteFlexBoxView;

import java.util.Objects;

public final class ViewOrderItemDetailsBinding implements ViewBinding {
  /**
   * The view every lookup ran against and what getRoot returns; after inflate it is the parent
   * that was passed in, not a newly created view.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final LinearLayout arriveLayout;

  @NonNull
  public final NoteFlexBoxView noteFlexView;

  @NonNull
  public final LinearLayout productImageList;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final TextView tvArriveTime;

  @NonNull
  public final TextView tvCopyOrderNo;

  @NonNull
  public final TextView tvCreateTime;

  @NonNull
  public final TextView tvOrderNo;

  @NonNull
  public final TextView tvTranslate;

  private ViewOrderItemDetailsBinding(@NonNull View rootView, @NonNull LinearLayout arriveLayout,
      @NonNull NoteFlexBoxView noteFlexView, @NonNull LinearLayout productImageList,
      @NonNull RecyclerView recyclerView, @NonNull TextView tvArriveTime,
      @NonNull TextView tvCopyOrderNo, @NonNull TextView tvCreateTime, @NonNull TextView tvOrderNo,
      @NonNull TextView tvTranslate) {
    this.rootView = rootView;
    this.arriveLayout = arriveLayout;
    this.noteFlexView = noteFlexView;
    this.productImageList = productImageList;
    this.recyclerView = recyclerView;
    this.tvArriveTime = tvArriveTime;
    this.tvCopyOrderNo = tvCopyOrderNo;
    this.tvCreateTime = tvCreateTime;
    this.tvOrderNo = tvOrderNo;
    this.tvTranslate = tvTranslate;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewOrderItemDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here because the views are attached to it and bind then searches
    // it, so there would be nothing to bind.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_order_item_details, parent);
    return bind(parent);
  }

  @NonNull
  public static ViewOrderItemDetailsBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labelled block and skips the constructor; id still
    // holds the ID that was not found, which the code after the block reports.
    missingId: {
      id = R.id.arriveLayout;
      LinearLayout arriveLayout = rootView.findViewById(id);
      if (arriveLayout == null) {
        break missingId;
      }

      id = R.id.noteFlexView;
      NoteFlexBoxView noteFlexView = rootView.findViewById(id);
      if (noteFlexView == null) {
        break missingId;
      }

      id = R.id.productImageList;
      LinearLayout productImageList = rootView.findViewById(id);
      if (productImageList == null) {
        break missingId;
      }

      id = R.id.recyclerView;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.tvArriveTime;
      TextView tvArriveTime = rootView.findViewById(id);
      if (tvArriveTime == null) {
        break missingId;
      }

      id = R.id.tvCopyOrderNo;
      TextView tvCopyOrderNo = rootView.findViewById(id);
      if (tvCopyOrderNo == null) {
        break missingId;
      }

      id = R.id.tvCreateTime;
      TextView tvCreateTime = rootView.findViewById(id);
      if (tvCreateTime == null) {
        break missingId;
      }

      id = R.id.tvOrderNo;
      TextView tvOrderNo = rootView.findViewById(id);
      if (tvOrderNo == null) {
        break missingId;
      }

      id = R.id.tvTranslate;
      TextView tvTranslate = rootView.findViewById(id);
      if (tvTranslate == null) {
        break missingId;
      }

      // Reached only after all nine lookups returned a view, so no NonNull field is left null.
      return new ViewOrderItemDetailsBinding(rootView, arriveLayout, noteFlexView, productImageList,
          recyclerView, tvArriveTime, tvCopyOrderNo, tvCreateTime, tvOrderNo, tvTranslate);
    }
    // Turns the integer ID into its resource name, so the message shows, for example, the
    // tvTranslate entry instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
