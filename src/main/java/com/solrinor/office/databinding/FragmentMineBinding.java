/*
 * Gives typed access to the nineteen child views of the fragment_mine layout under a
 * RelativeLayout root. inflate builds the tree from the resource and bind finds each child by id
 * in declaration order, from appprivacy to vip. The constructor only stores the views, so the
 * binding never changes what it holds. The fields cover a user panel with avatar, name, type and
 * end-time text, several card views and image or text views named for vip entries, link rows, and
 * an exit button. A single missing id makes bind throw, and no partial binding is returned.
 */
package com.solrinor.office.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.solrinor.office.R;
import com.mikhaellopez.circularimageview.CircularImageView;

public final class FragmentMineBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout appprivacy;

  @NonNull
  public final ImageView buyvip;

  @NonNull
  public final CardView card;

  @NonNull
  public final TextView endtime;

  @NonNull
  public final Button exit;

  @NonNull
  public final CardView feedback;

  /**
   * Circular image view class from an external library; the view with id mine must be that class
   * for the lookup to succeed.
   */
  @NonNull
  public final CircularImageView mine;

  @NonNull
  public final CardView morevip;

  @NonNull
  public final CardView openvip;

  @NonNull
  public final LinearLayout question;

  @NonNull
  public final LinearLayout setting;

  /**
   * Looked up under the resource id share_wx; the field name is the camelCase form.
   */
  @NonNull
  public final CardView shareWx;

  @NonNull
  public final TextView tvbuyvip;

  @NonNull
  public final TextView tvmorevip;

  /**
   * Looked up under user_panel, and reported as userPanel if missing.
   */
  @NonNull
  public final LinearLayout userPanel;

  @NonNull
  public final TextView username;

  @NonNull
  public final LinearLayout userprivacy;

  @NonNull
  public final TextView usertype;

  @NonNull
  public final LinearLayout vip;

  private FragmentMineBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout appprivacy,
      @NonNull ImageView buyvip, @NonNull CardView card, @NonNull TextView endtime,
      @NonNull Button exit, @NonNull CardView feedback, @NonNull CircularImageView mine,
      @NonNull CardView morevip, @NonNull CardView openvip, @NonNull LinearLayout question,
      @NonNull LinearLayout setting, @NonNull CardView shareWx, @NonNull TextView tvbuyvip,
      @NonNull TextView tvmorevip, @NonNull LinearLayout userPanel, @NonNull TextView username,
      @NonNull LinearLayout userprivacy, @NonNull TextView usertype, @NonNull LinearLayout vip) {
    this.rootView = rootView;
    this.appprivacy = appprivacy;
    this.buyvip = buyvip;
    this.card = card;
    this.endtime = endtime;
    this.exit = exit;
    this.feedback = feedback;
    this.mine = mine;
    this.morevip = morevip;
    this.openvip = openvip;
    this.question = question;
    this.setting = setting;
    this.shareWx = shareWx;
    this.tvbuyvip = tvbuyvip;
    this.tvmorevip = tvmorevip;
    this.userPanel = userPanel;
    this.username = username;
    this.userprivacy = userprivacy;
    this.usertype = usertype;
    this.vip = vip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching; the caller adds getRoot to a
    // container itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is always false here, so a non-null parent only supplies layout parameters. The
    // step below needs parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_mine, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts a view already inflated from fragment_mine, for example one a fragment received, and
   * binds it without inflating again.
   */
  @NonNull
  public static FragmentMineBinding bind(@NonNull View rootView) {
    // Leaves the block with the name of the first view that is not found.
    int id;
    String name;
    missingId: {
      id = R.id.appprivacy;
      name = "appprivacy";
      LinearLayout appprivacy = rootView.findViewById(id);
      if (appprivacy == null) {
        break missingId;
      }

      id = R.id.buyvip;
      name = "buyvip";
      ImageView buyvip = rootView.findViewById(id);
      if (buyvip == null) {
        break missingId;
      }

      id = R.id.card;
      name = "card";
      CardView card = rootView.findViewById(id);
      if (card == null) {
        break missingId;
      }

      id = R.id.endtime;
      name = "endtime";
      TextView endtime = rootView.findViewById(id);
      if (endtime == null) {
        break missingId;
      }

      id = R.id.exit;
      name = "exit";
      Button exit = rootView.findViewById(id);
      if (exit == null) {
        break missingId;
      }

      id = R.id.feedback;
      name = "feedback";
      CardView feedback = rootView.findViewById(id);
      if (feedback == null) {
        break missingId;
      }

      id = R.id.mine;
      name = "mine";
      // The lookup returns a generic type that is cast on assignment, so a view of another class
      // under id mine throws ClassCastException here rather than returning null.
      CircularImageView mine = rootView.findViewById(id);
      if (mine == null) {
        break missingId;
      }

      id = R.id.morevip;
      name = "morevip";
      CardView morevip = rootView.findViewById(id);
      if (morevip == null) {
        break missingId;
      }

      id = R.id.openvip;
      name = "openvip";
      CardView openvip = rootView.findViewById(id);
      if (openvip == null) {
        break missingId;
      }

      id = R.id.question;
      name = "question";
      LinearLayout question = rootView.findViewById(id);
      if (question == null) {
        break missingId;
      }

      id = R.id.setting;
      name = "setting";
      LinearLayout setting = rootView.findViewById(id);
      if (setting == null) {
        break missingId;
      }

      // The exception text will say shareWx, not share_wx, so search the layout by the resource id
      // when a view is reported missing.
      id = R.id.share_wx;
      name = "shareWx";
      CardView shareWx = rootView.findViewById(id);
      if (shareWx == null) {
        break missingId;
      }

      id = R.id.tvbuyvip;
      name = "tvbuyvip";
      TextView tvbuyvip = rootView.findViewById(id);
      if (tvbuyvip == null) {
        break missingId;
      }

      id = R.id.tvmorevip;
      name = "tvmorevip";
      TextView tvmorevip = rootView.findViewById(id);
      if (tvmorevip == null) {
        break missingId;
      }

      id = R.id.user_panel;
      name = "userPanel";
      LinearLayout userPanel = rootView.findViewById(id);
      if (userPanel == null) {
        break missingId;
      }

      id = R.id.username;
      name = "username";
      TextView username = rootView.findViewById(id);
      if (username == null) {
        break missingId;
      }

      id = R.id.userprivacy;
      name = "userprivacy";
      LinearLayout userprivacy = rootView.findViewById(id);
      if (userprivacy == null) {
        break missingId;
      }

      id = R.id.usertype;
      name = "usertype";
      TextView usertype = rootView.findViewById(id);
      if (usertype == null) {
        break missingId;
      }

      id = R.id.vip;
      name = "vip";
      LinearLayout vip = rootView.findViewById(id);
      if (vip == null) {
        break missingId;
      }

      // Reached only after all nineteen lookups succeed. The cast needs the layout's root to be a
      // RelativeLayout.
      return new FragmentMineBinding((RelativeLayout) rootView, appprivacy, buyvip, card, endtime,
          exit, feedback, mine, morevip, openvip, question, setting, shareWx, tvbuyvip, tvmorevip,
          userPanel, username, userprivacy, usertype, vip);
    }
    // Only the first missing view is reported. If both card and vip are absent, the message names
    // card, since card is checked earlier and the block is left there.
    throw new NullPointerException("Missing required view with ID: ".concat(name));
  }
}
