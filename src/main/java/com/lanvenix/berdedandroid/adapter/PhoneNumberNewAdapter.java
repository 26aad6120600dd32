/*
 * Shows phone-number listings in a list, one row per bean, and opens a contact dialog from each
 * row's call button. The listings are the list held by the FeedPhoneNewParser singleton. getView
 * fills each row from the bean at its position, reusing a recycled row when one is given. It
 * stores that position as the call button's tag, so the single click listener added when the row
 * was inflated can find the bean the row shows now. showAlertCall builds a dialog for that bean.
 * Its buttons either log a seller contact through HttpUtil or open a LINE profile link, and all
 * its handlers dismiss the dialog held in a shared field.
 */
package com.lanvenix.berdedandroid.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.Html;
import android.text.SpannableString;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanvenix.android.cmcms.berded.R;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.feeds.FeedPhoneNewParser;
import com.lanvenix.berdedandroid.util.CircleTransform;
import com.lanvenix.berdedandroid.util.HttpUtil;
import com.lanvenix.berdedandroid.util.StringUtil;

import java.util.ArrayList;

public class PhoneNumberNewAdapter extends BaseAdapter {

    private final LayoutInflater mInflater;
    /**
     * Taken from the parser once, in the constructor, and never replaced, so getCount, getView and
     * showAlertCall all read this one list by index.
     */
    private final ArrayList<PhoneNumberBean> mArrayList;

    private final Activity mActivity;

    /**
     * Holds the most recent dialog only. Each showAlertCall call overwrites it, and the click
     * handlers dismiss whatever this field holds at the moment they run.
     */
    private Dialog dialog;

    public PhoneNumberNewAdapter(Activity mActivity) {
        mInflater = LayoutInflater.from(mActivity);
        mArrayList = FeedPhoneNewParser.getInstance().getPhoneNewBeanList();
        this.mActivity = mActivity;
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list shows empty instead of failing before any
        // feed data exists.
        return null == mArrayList ? 0 : mArrayList.size();
    }

    @Override
    public Object getItem(int i) {
        // Returns the position itself rather than the bean, so getItem(3) yields the Integer 3.
        // Callers needing the bean must index mArrayList themselves.
        return i;
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final ViewHolder holder;

        // Only a fresh row looks up its child views. They are stored in a ViewHolder set as the
        // row's tag, so recycled rows skip findViewById and reuse the holder from the else branch.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_phone_number_berded, null);

            holder = new ViewHolder();
            holder.mobileNetworkImage = convertView.findViewById(R.id.mobileNetworkImage);
            holder.phoneNumberText = convertView.findViewById(R.id.phoneNumberText);
            holder.priceText = convertView.findViewById(R.id.priceText);
            holder.simTypeImageView = convertView.findViewById(R.id.simTypeImage);
            holder.sumNumTextView = convertView.findViewById(R.id.sumNumTextView);
            holder.detaiTextView = convertView.findViewById(R.id.detaiTextView);
            holder.linearLayoutSale = convertView.findViewById(R.id.linearLayout_sale);
            holder.salePercentRecommend = convertView.findViewById(R.id.salePercentRecommend);
            holder.callButton = convertView.findViewById(R.id.callButton);
            holder.sellerImageView = convertView.findViewById(R.id.sellerImageView);

            // Attached once per inflated row. The listener must not capture the position argument,
            // because the row is later rebound to other positions, so it reads the position from
            // the button's tag instead.
            holder.callButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The tag is the Integer set near the end of getView. toString then parsing
                    // gives back the int, for example tag 4 becomes "4" and then 4.
                    int position = Integer.valueOf(v.getTag().toString());
                    showAlertCall(mActivity, position);
                }
            });

            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PhoneNumberBean phoneNumberBean = mArrayList.get(position);
        // The operator string is parsed as an int, and a non-numeric value throws
        // NumberFormatException. Codes 1 to 10 and 12 each get their own icon. Every other code,
        // such as 11 or 0, falls to the default no-network icon.
        switch (Integer.parseInt(phoneNumberBean.getOperator())) {
            case 1:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_12call);
                break;
            case 2:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_ais);
                break;
            case 3:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_happy);
                break;
            case 4:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_dtac);
                break;
            case 5:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_truemove);
                break;
            case 6:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_imobile);
                break;
            case 7:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_cat);
                break;
            case 8:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_tot);
                break;
            case 9:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_penguin);
                break;
            case 10:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_myworld);
                break;
            case 12:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_nt);
                break;
            default:
                holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_no);
                break;
        }

        // Only the exact strings "MONTHLY" and "TOPUP" show an icon; any other value, including a
        // different letter case, hides it. Visibility is set in every branch because a recycled
        // row may still carry the previous row's state.
        if (phoneNumberBean.getSim_type().equals("MONTHLY")) {
            holder.simTypeImageView.setVisibility(View.VISIBLE);
            holder.simTypeImageView.setImageResource(R.drawable.ic_sim_monthly);
        } else if (phoneNumberBean.getSim_type().equals("TOPUP")) {
            holder.simTypeImageView.setVisibility(View.VISIBLE);
            holder.simTypeImageView.setImageResource(R.drawable.ic_sim_topup);
        } else {
            holder.simTypeImageView.setVisibility(View.GONE);
        }

        String phone = phoneNumberBean.getNumber();
        holder.phoneNumberText.setText(StringUtil.getStringPhoneFormat(phone));

        // The formatted price is padded with two leading spaces and followed by the baht sign.
        holder.priceText.setText("  " + StringUtil.getStringformat(phoneNumberBean.getPrice()) + "฿");

        holder.detaiTextView.setText(phoneNumberBean.getDesc());

        // The resource label is followed by the sum in a green font tag, and Html.fromHtml turns
        // the markup into styled text.
        holder.sumNumTextView.setText(Html.fromHtml(mActivity.getString(R.string.sort_menu_sum_number) + " <font color='#43A047'>" + phoneNumberBean.getSum_number() + "</font>"));

        // The sale badge appears only for a non-null discount that is neither "0" nor empty. For
        // example, "15" shows the prefix followed by "15%", while "0" hides the badge; the check
        // is a string compare, so "00" would still show it.
        if (phoneNumberBean.getDiscount() != null && !phoneNumberBean.getDiscount().equals("0") && !phoneNumberBean.getDiscount().equals("")) {
            holder.linearLayoutSale.setVisibility(View.VISIBLE);
            holder.salePercentRecommend.setText("ลด " + phoneNumberBean.getDiscount() + "%");
        } else {
            holder.linearLayoutSale.setVisibility(View.GONE);
        }

        // An empty seller image string loads the bundled default profile drawable, and anything
        // else is loaded as the image source. Both branches share the same chain: centre crop,
        // loading placeholder, CircleTransform, and a target that shows the result as a circle.
        if (phoneNumberBean.getSeller_image().equals("")){
            Glide.with(mActivity)
                    .asBitmap()
                    .load(R.drawable.profile_default)
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .transform(new CircleTransform(mActivity, "#eaaeaeae", 1))
                    .into(new BitmapImageViewTarget(holder.sellerImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            // Overriding setResource wraps the loaded bitmap in a circular
                            // RoundedBitmapDrawable before it reaches the ImageView, instead of
                            // letting the target set the plain bitmap.
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);

                            holder.sellerImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }
        else{
            Glide.with(mActivity)
                    .asBitmap()
                    .load(phoneNumberBean.getSeller_image())
                    .centerCrop()
                    .placeholder(R.drawable.loading)
                    .transform(new CircleTransform(mActivity, "#eaaeaeae", 1))
                    .into(new BitmapImageViewTarget(holder.sellerImageView) {
                        @Override
                        protected void setResource(Bitmap resource) {
                            RoundedBitmapDrawable circularBitmapDrawable =
                                    RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
                            circularBitmapDrawable.setCircular(true);

                            holder.sellerImageView.setImageDrawable(circularBitmapDrawable);
                        }
                    });
        }



        // Set on every bind, recycled or new, so the listener from the inflation branch always
        // reports the position the row shows now.
        holder.callButton.setTag(position);

        return convertView;

    }

    /**
     * Caches one row's child views. It is stored as the row view's tag so getView can refill a
     * recycled row without looking the views up again.
     */
    static class ViewHolder {
        public ImageView mobileNetworkImage;
        public TextView phoneNumberText;
        public TextView priceText;
        public ImageView simTypeImageView;
        public TextView sumNumTextView;
        public TextView detaiTextView;
        public LinearLayout linearLayoutSale;
        public TextView salePercentRecommend;
        public LinearLayout callButton;
        public ImageView sellerImageView;


    }

    /**
     * Opens a dialog for the item at position in the feed list. The dialog offers a logged call
     * action and a LINE link for the seller. The dialog is kept in a field so the click handlers
     * can dismiss it.
     */
    public void showAlertCall(final Context context, int position) {

        // A new dialog is built on every call. It closes on back press or on a touch outside it.
        dialog = new Dialog(context, R.style.ThemeDialogCustom);
        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);
        // Must come before setContentView, because Android rejects window feature requests once
        // content has been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_call);
        TextView headerTextView = dialog.findViewById(R.id.headerTextView);
        TextView detailTextView = dialog.findViewById(R.id.deteilTextView);
        TextView priceTextView = dialog.findViewById(R.id.priceTextView);
        Button callButton = dialog.findViewById(R.id.button_call);
        Button lineButton = dialog.findViewById(R.id.line_button);
        ImageView close_button = dialog.findViewById(R.id.close_button);

        // position comes from the call button's tag and must be a valid index into mArrayList.
        PhoneNumberBean phoneNumberBean = mArrayList.get(position);

        String phoneFormat = StringUtil.getStringPhoneFormat(phoneNumberBean.getNumber());
        String priceFormat = StringUtil.getStringformat(phoneNumberBean.getPrice());

        SpannableString phoneSpanString = new SpannableString(phoneFormat);
        // Underlines the whole formatted number, from index 0 to its full length.
        phoneSpanString.setSpan(new UnderlineSpan(), 0, phoneSpanString.length(), 0);

        detailTextView.setText(phoneSpanString);

        priceTextView.setText(mActivity.getString(R.string.dialog_price) + " " + priceFormat + " ฿");

        String phoneNumber = phoneNumberBean.getSeller_phone();

        // The seller number is cut to its first 10 characters before it reaches the logging call;
        // for example, a 12-character value keeps characters 0 to 9, and shorter values are kept
        // whole.
        if (phoneNumber.length() > 10) {
            phoneNumber = phoneNumber.substring(0, 10);
        }


        final String mLine = phoneNumberBean.getSeller_line();

        // A final copy, so the anonymous click listener below can capture the possibly shortened
        // number.
        final String mPhoneNumber = phoneNumber;

        callButton.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The call button only submits the contact log with the seller number and closes
                // the dialog; no dialer intent is started here.
                HttpUtil.submitContactSellerLog(mActivity, mPhoneNumber);

                dialog.dismiss();

            }
        });


        lineButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                int atIndex = mLine.indexOf("@");

                if (atIndex == -1) {
                    String actLink = "http://line.me/ti/p/~" + mLine;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(actLink));
                    mActivity.startActivity(i);
                } else if (atIndex == 0) {

                    // LINE official account ids start with "@", which is URL-encoded in the link
                    int lastAtIndex = mLine.lastIndexOf("@");
                    // Only the text after the last '@' is kept. So "@shop" becomes "%40shop", and
                    // "@@shop" also becomes "%40shop" because lastIndexOf finds index 1.
                    String encodedId = "%40" + mLine.substring(lastAtIndex + 1);
                    String actLink = "http://line.me/ti/p/" + encodedId;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(actLink));

                    mActivity.startActivity(i);

                } else {
                    String actLink = "http://line.me/ti/p/~" + mLine;
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse(actLink));
                    mActivity.startActivity(i);
                }

                // Runs after whichever branch started the link, so the dialog closes on every
                // path.
                dialog.dismiss();

            }
        });

        close_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                // The parameter shadows the field, so this dismisses the dialog that was
                // cancelled, not whatever the field holds now.
                dialog.dismiss();
            }
        });


        // Shown only after every listener is attached, so no tap can arrive before its handler
        // exists.
        dialog.show();

    }
}
