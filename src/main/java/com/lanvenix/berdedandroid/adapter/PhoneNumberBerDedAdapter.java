/*
 * Backs a list view of phone numbers for sale, using the list the feed parser returns when the
 * adapter is built. getView inflates or reuses a row, turns each bean's operator code, SIM type,
 * discount and seller image into icons and text, and stores the row position in the call button's
 * tag. Tapping that button reads the tag back and opens a dialog for the same list entry. The
 * dialog either passes the seller phone to HttpUtil.submitContactSellerLog or opens the seller's
 * LINE link. The dialog field is reassigned on every showAlertCall, and the dialog's button
 * listeners dismiss whatever that field holds.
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
import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.lanvenix.berdedandroid.util.CircleTransform;
import com.lanvenix.berdedandroid.util.HttpUtil;
import com.lanvenix.berdedandroid.util.StringUtil;

import java.util.ArrayList;

public class PhoneNumberBerDedAdapter extends BaseAdapter {
	private final LayoutInflater mInflater;
	private final ArrayList<PhoneNumberBean> mArrayList;
	private final Activity mActivity;
	private Dialog dialog;

	public PhoneNumberBerDedAdapter(Activity context) {
		super();
		mInflater = LayoutInflater.from(context);

		// The list reference is read only here, and getCount treats a null list as empty.
		mArrayList = FeedParser.getInstance().getPhoneBerDedBeanList();
		this.mActivity = context;

	}

	@Override
	public int getCount() {
		return mArrayList == null ? 0 : mArrayList.size();
	}

	@Override
	public Object getItem(int position) {
		// This returns the position boxed as an Integer, not the bean, so callers must index
		// mArrayList themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		final ViewHolder holder;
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


			// The listener is attached only when a row is first inflated. It reads the position
			// from the tag at click time, so a reused row opens the entry it currently shows.
			holder.callButton.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// The tag is the Integer set at the end of getView, round-tripped through its
					// string form.
					int position = Integer.valueOf(v.getTag().toString());
					showAlertCall(mActivity, position);
				}
			});

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		PhoneNumberBean bean = mArrayList.get(position);

		// The operator must be a numeric string, or parseInt throws NumberFormatException. Codes 1
		// to 10 and 12 have icons, and anything else, such as "11", gets network_icon_no.
		int operatorTypeNumber = Integer.parseInt(bean.getOperator());
		if (operatorTypeNumber == 1) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_12call);
		} else if (operatorTypeNumber == 2) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_ais);
		} else if (operatorTypeNumber == 3) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_happy);
		} else if (operatorTypeNumber == 4) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_dtac);
		} else if (operatorTypeNumber == 5) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_truemove);
		} else if (operatorTypeNumber == 6) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_imobile);
		} else if (operatorTypeNumber == 7) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_cat);
		} else if (operatorTypeNumber == 8) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_tot);
		} else if (operatorTypeNumber == 9) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_penguin);
		} else if (operatorTypeNumber == 10) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_myworld);
		} else if (operatorTypeNumber == 12) {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_nt);
		} else {
			holder.mobileNetworkImage.setImageResource(R.drawable.network_icon_no);
		}
		
		// The match is exact and case-sensitive. Any other value hides the image with GONE, so a
		// reused row does not keep the previous row's SIM icon.
		if (bean.getSim_type().equals("MONTHLY")) {
			holder.simTypeImageView.setVisibility(View.VISIBLE);
			holder.simTypeImageView.setImageResource(R.drawable.ic_sim_monthly);
		} else if (bean.getSim_type().equals("TOPUP")) {
			holder.simTypeImageView.setVisibility(View.VISIBLE);
			holder.simTypeImageView.setImageResource(R.drawable.ic_sim_topup);
		} else {
			holder.simTypeImageView.setVisibility(View.GONE);
		}
		
		holder.phoneNumberText.setText(StringUtil.getStringPhoneFormat(bean.getNumber()));

		holder.priceText.setText("  " + StringUtil.getStringformat(bean.getPrice()) + "฿");
		holder.detaiTextView.setText(bean.getDesc());
		// Html.fromHtml renders the sum number in green after the localized label.
		holder.sumNumTextView.setText(Html.fromHtml(mActivity.getString(R.string.sort_menu_sum_number) + " <font color='#43A047'>" + bean.getSum_number() + "</font>"));

		// A null, "0" or empty discount hides the sale badge. For example, "15" shows the badge
		// with the text "ลด 15%".
		if (bean.getDiscount() == null || bean.getDiscount().equals("0") || bean.getDiscount().equals("")) {
			holder.linearLayoutSale.setVisibility(View.GONE);
		} else {
			holder.linearLayoutSale.setVisibility(View.VISIBLE);
			holder.salePercentRecommend.setText("ลด " + bean.getDiscount() + "%");
		}
		
		// An empty seller image loads the bundled default drawable, and anything else is handed to
		// Glide as the load source. Both paths apply the same CircleTransform and loading
		// placeholder.
		if (bean.getSeller_image().equals("")) {
			Glide.with(mActivity).asBitmap()
				.load(R.drawable.profile_default)
				.centerCrop()
				.placeholder(R.drawable.loading)
				.transform(new CircleTransform(mActivity, "#eaaeaeae", 1))
				.into(new BitmapImageViewTarget(holder.sellerImageView) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
							RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
						// Only the default-image path also asks the drawable itself to draw as a
						// circle.
						circularBitmapDrawable.setCircular(true);
						holder.sellerImageView.setImageDrawable(circularBitmapDrawable);
					}
				});
		}
		else {
			Glide.with(mActivity).asBitmap()
				.load(bean.getSeller_image())
				.centerCrop()
				.placeholder(R.drawable.loading)
				.transform(new CircleTransform(mActivity, "#eaaeaeae", 1))
				.into(new BitmapImageViewTarget(holder.sellerImageView) {
					@Override
					protected void setResource(Bitmap resource) {
						RoundedBitmapDrawable circularBitmapDrawable =
							RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
						// Here the drawable keeps square bounds, so the visible shape comes from
						// CircleTransform alone.
						circularBitmapDrawable.setCircular(false);
						holder.sellerImageView.setImageDrawable(circularBitmapDrawable);
					}
				});
		}

		// The tag must be refreshed on every bind, because the click listener was attached only
		// once, when the row was inflated.
		holder.callButton.setTag(position);

		return convertView;
	}

	/**
	 * Caches the row's view lookups so reused rows skip findViewById. Here callButton is a
	 * LinearLayout from the row layout, not the dialog's Button.
	 */
	static class ViewHolder {
		public ImageView mobileNetworkImage, simTypeImageView, sellerImageView;
		public TextView phoneNumberText, priceText, sumNumTextView, detaiTextView, salePercentRecommend;
		public LinearLayout callButton, linearLayoutSale;
	}


	/**
	 * Builds a fresh dialog on each call and keeps it in the dialog field. position indexes
	 * mArrayList directly, so it must be within getCount.
	 */
	public void showAlertCall(Context context, final int position) {

		dialog = new Dialog(context, R.style.ThemeDialogCustom);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);

		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_call);

		TextView headerTextView = dialog.findViewById(R.id.headerTextView);
		TextView deteilTextView = dialog.findViewById(R.id.deteilTextView);
		TextView priceTextView = dialog.findViewById(R.id.priceTextView);
		
		Button callButton = dialog.findViewById(R.id.button_call);
		Button lineButton = dialog.findViewById(R.id.line_button);
		ImageView closeButton = dialog.findViewById(R.id.close_button);

		PhoneNumberBean phoneNumberBean = mArrayList.get(position);
		String mPhoneNumberText = StringUtil.getStringPhoneFormat(phoneNumberBean.getNumber());
		String mPrice = StringUtil.getStringformat(phoneNumberBean.getPrice());

		SpannableString phoneSpanString = new SpannableString(mPhoneNumberText);
		// Applies the underline across the whole formatted number, from index 0 to its length.
		phoneSpanString.setSpan(new UnderlineSpan(), 0, phoneSpanString.length(), 0);
		deteilTextView.setText(phoneSpanString);
		priceTextView.setText(mActivity.getString(R.string.dialog_price) + " " + mPrice + " " + "\u0E3F");


		// Seller phone is cut to at most 10 characters
		String mPhoneNumberFormat = phoneNumberBean.getSeller_phone();
		// For example, "0812345678 ext" becomes "0812345678". A null seller phone would throw
		// here, before the dialog is shown.
		if (mPhoneNumberFormat.length() > 10) {
			mPhoneNumberFormat = mPhoneNumberFormat.substring(0, 10);
		}

		final String mLine = phoneNumberBean.getSeller_line();
		final String mPhoneNumber = mPhoneNumberFormat;

		callButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The shortened number, not the raw seller phone, is what gets passed on.
				HttpUtil.submitContactSellerLog(mActivity, mPhoneNumber);
				dialog.dismiss();
			}
		});

		lineButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String mLineEdit = mLine;
				String mLineUrl;

				// IDs starting with "@" are opened with an encoded "@" prefix, others with "~"
				int atPosition = mLineEdit.indexOf("@");
				// Examples: "shop" gives ~shop, "@shop" gives %40shop, and "a@b" gives ~a@b.
				if (atPosition == -1) {
					mLineUrl = "http://line.me/ti/p/~" + mLineEdit;

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLineUrl));
					mActivity.startActivity(intent);

				} else if (atPosition == 0) {
					// Because lastIndexOf is used, any run of leading "@" is dropped. For example,
					// "@@shop" has its last "@" at index 1, leaving "shop".
					mLineEdit = mLineEdit.substring(mLineEdit.lastIndexOf("@") + 1);
					mLineUrl = "http://line.me/ti/p/%40" + mLineEdit;

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLineUrl));
					mActivity.startActivity(intent);

				} else {
					mLineUrl = "http://line.me/ti/p/~" + mLineEdit;

					Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(mLineUrl));
					mActivity.startActivity(intent);
				}
				// Every branch starts its activity first, so the dialog closes only after the link
				// is launched.
				dialog.dismiss();
			}
		});

		closeButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});

		// The dialog can be cancelled by back or by an outside touch, since both are enabled
		// above. This parameter shadows the field, so it dismisses the dialog that was cancelled.
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {

			@Override
			public void onCancel(DialogInterface dialog) {
				dialog.dismiss();
			}
		});

		dialog.show();

	}
}
