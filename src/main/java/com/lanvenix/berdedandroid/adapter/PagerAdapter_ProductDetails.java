/*
 * Turns a list of phone-number listings into swipeable ViewPager pages, each showing the number,
 * price, operator icon, SIM type, discount and the seller's contact, rating and certification
 * details looked up in FeedParser.sellerHashMap. instantiateItem builds each page and stores
 * per-page data in view tags, either strings or Bundles. The single onClick routes taps by view id
 * and reads those tags back, so the tags are the only channel between binding and click handling.
 * Favorite state is read from a SQLite file at bind time, mirrored into each PhoneNumberBean's
 * fav_status, toggled on tap and announced by a broadcast. Because getItemPosition returns
 * POSITION_NONE, every notify rebuilds all live pages from scratch.
 */
package com.lanvenix.berdedandroid.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.text.Html;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.BitmapImageViewTarget;
import com.lanvenix.android.cmcms.berded.AdviceActivity;
import com.lanvenix.android.cmcms.berded.CustomNumbersAnalysis;
import com.lanvenix.android.cmcms.berded.DBAdapterOfFavoriteNumbers;
import com.lanvenix.android.cmcms.berded.MainFavoriteActivity;
import com.lanvenix.android.cmcms.berded.ProductDetailsActivity;
import com.lanvenix.android.cmcms.berded.R;
import com.lanvenix.android.cmcms.berded.SellerActivity;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.beans.SellerBean;
import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.lanvenix.berdedandroid.util.CMAssetBundle;
import com.lanvenix.berdedandroid.util.CircleTransform;
import com.lanvenix.berdedandroid.util.GlobalVariable;
import com.lanvenix.berdedandroid.util.HttpUtil;
import com.lanvenix.berdedandroid.util.ImageLoader;
import com.lanvenix.berdedandroid.util.StringUtil;
import com.google.android.material.snackbar.Snackbar;
import com.thefinestartist.finestwebview.FinestWebView;

import hyogeun.github.com.colorratingbarlib.ColorRatingBar;

import java.util.ArrayList;

/**
 * One adapter instance is also the click listener for every tappable view on every page, so
 * onClick tells the views apart only by id and gets its data only from the tapped view's tag.
 */
public class PagerAdapter_ProductDetails extends PagerAdapter implements View.OnClickListener {
	
	/**
	 * Holds the caller's list itself, not a copy, because the constructor overwrites this
	 * initializer; fav_status changes made here are visible to whoever shares the list.
	 */
	private ArrayList<PhoneNumberBean> mDataList = new ArrayList<>();
	/**
	 * Width passed in by the caller, used only to pick the phone-number text size in
	 * instantiateItem.
	 */
	private int mWidth = 0;
	/**
	 * Static, so all adapter instances share it, and each new adapter replaces it.
	 */
	public static ImageLoader mImageLoader;
	
	private final ProductDetailsActivity mActivity;
	/**
	 * String array indexed directly by a listing's digit sum; a sum outside the array's bounds
	 * throws inside instantiateItem.
	 */
	private final CharSequence[] th_description;
	
	/**
	 * Rewritten on every instantiateItem call, so it reflects the page bound last, not the page on
	 * screen; click handling reads view tags instead.
	 */
	private PhoneNumberBean mPhoneBn;
	/**
	 * Description text picked from th_description by digit sum for the page bound last;
	 * overwritten on each bind.
	 */
	private String res_desc;
	/**
	 * Dialog from the latest showAlertCall; the dialog's button listeners dismiss whatever this
	 * field holds when they run.
	 */
	private Dialog dialog;
	/**
	 * Set while building the email body in onClick and reused in the EXTRA_TEXT of the same call.
	 */
	private String text_callBack;
	private ImageView imageView;
	
	
	/**
	 * activity must be a ProductDetailsActivity, or the cast throws. Each construction replaces
	 * the static mImageLoader shared by all instances.
	 */
	public PagerAdapter_ProductDetails(ArrayList<PhoneNumberBean> mDataList, int widthView, Activity activity) {
		this.mActivity = (ProductDetailsActivity) activity;
		// The list is kept by reference, so getCount and positions stay in step with the caller's
		// list.
		this.mDataList = mDataList;
		this.mWidth = widthView;
		mImageLoader = new ImageLoader(activity);
		
		Resources res = activity.getResources();
        // Loaded once here so that each bind only needs an array lookup.
        th_description = res.getTextArray(R.array.th_description);
	}

	@Override
	public int getCount() {
		// Page count equals listing count; an empty list gives a pager with no pages.
		return mDataList.size();
	}
	
	/**
	 * Nothing is prepared before a batch of page changes.
	 */
	@Override
	public void startUpdate(View container) {
	}

	@Override
	public Object instantiateItem(View container, int position) {
		View v = null;
		try {
			// A fresh holder per page; it is not reused across pages and exists only to group the
			// lookups for this bind.
			final ViewHolder vh = new ViewHolder();
			LayoutInflater inflater = (LayoutInflater) mActivity
					.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
			// Inflated with no parent; the page is attached to the pager with addView at the end
			// of the try block.
			v = inflater.inflate(R.layout.item_product_details, null);

			vh.mPhoneNumberTextView = v.findViewById(R.id.phoneNumberTextView);
			vh.mMobileNetworkImage = v.findViewById(R.id.mobileNetworkImage);
			vh.mSimTypeImageView = v.findViewById(R.id.simTypeImage);
			vh.mPriceText = v.findViewById(R.id.priceText);
			vh.mDetaiTextView = v.findViewById(R.id.detaiTextView);
			vh.mSumNumberText = v.findViewById(R.id.sumNumberText);
			vh.mSalePercentRecommend = v.findViewById(R.id.salePercentRecommend);
			vh.mProductDetailsSaleLayout = v.findViewById(R.id.product_detailsSaleLayout);
			vh.mLinearLayoutView = v.findViewById(R.id.linearLayoutView);
			vh.mVendor_image = v.findViewById(R.id.Vendor_image);
			vh.certifiedShopImage = v.findViewById(R.id.certified_shopImage);
			// The certified-shop image starts hidden and nothing below shows it again.
			vh.certifiedShopImage.setVisibility(View.GONE);
			vh.mVendorName = v.findViewById(R.id.Vendor_name);
			vh.mVendorPhoneText = v.findViewById(R.id.Vendor_phoneText);
			vh.mVendorPhoneButton = v.findViewById(R.id.Vendor_phoneButton);
			vh.mVendorEmailText = v.findViewById(R.id.Vendor_emailText);
			vh.mVendorWebText = v.findViewById(R.id.Vendor_webText);
			vh.mVendorLineText = v.findViewById(R.id.Vendor_lineText);
			vh.mVendorFacebookText = v.findViewById(R.id.Vendor_facebookText);
			vh.mVendorTwitterText = v.findViewById(R.id.Vendor_twitterText);
			vh.mVendorPayText = v.findViewById(R.id.Vendor_payText);
			vh.mVendorShippingText = v.findViewById(R.id.Vendor_sendByText);
			vh.mVendorGuideline = v.findViewById(R.id.Vendor_guideline);
			vh.mVendorTermAndCondition = v.findViewById(R.id.term_and_condition);
			vh.mVendorAllNumberBtn = v.findViewById(R.id.Vendor_all_numbers);
			vh.mFavoriteButton = v.findViewById(R.id.favoriteButton);
			vh.mSwipeIcon = v.findViewById(R.id.swipeIcon);
			vh.mAllPhone = v.findViewById(R.id.allPhone);
			vh.mLinkRatingBtn = v.findViewById(R.id.linkRatingBtn);
			vh.mRatingBar = v.findViewById(R.id.ratingBar);
			vh.mRatingBar.setIsIndicator(true);
			vh.mRatingNumber = v.findViewById(R.id.ratingNumber);
			vh.mProgressBar = v.findViewById(R.id.ProcessbarIcon);
			vh.mBuyButton = v.findViewById(R.id.buyButton);
			vh.mSubmitButton = v.findViewById(R.id.analyzeThisNumber);
			vh.mPhoneNumberBox = v.findViewById(R.id.phoneNumberBox);
			vh.mShareBtn = v.findViewById(R.id.shareBtn);
			vh.mNoCertificate = v.findViewById(R.id.noCertificate);
			vh.mCertifiedBtn = v.findViewById(R.id.certifiedBtn);

			// All these views share this adapter as listener; the data each click needs is set as
			// a tag further down.
			vh.mVendorPhoneButton.setOnClickListener(this);
			vh.mVendorPhoneText.setOnClickListener(this);
			vh.mVendorEmailText.setOnClickListener(this);
			vh.mVendorWebText.setOnClickListener(this);
			vh.mVendorLineText.setOnClickListener(this);
			vh.mVendorFacebookText.setOnClickListener(this);
			vh.mVendorTwitterText.setOnClickListener(this);
			vh.mBuyButton.setOnClickListener(this);
			vh.mSubmitButton.setOnClickListener(this);
			vh.mDetaiTextView.setOnClickListener(this);
			vh.mVendorGuideline.setOnClickListener(this);
			vh.mVendorTermAndCondition.setOnClickListener(this);
			vh.mVendorAllNumberBtn.setOnClickListener(this);
			vh.mVendor_image.setOnClickListener(this);
			vh.mPhoneNumberTextView.setOnClickListener(this);
			vh.mFavoriteButton.setOnClickListener(this);
			vh.mAllPhone.setOnClickListener(this);
			vh.mLinkRatingBtn.setOnClickListener(this);
			vh.mShareBtn.setOnClickListener(this);
			vh.mCertifiedBtn.setOnClickListener(this);
			
			// Long-press on the favorite icon opens the favorites screen with isEnableClick set to
			// the string "false".
			vh.mFavoriteButton.setOnLongClickListener(new View.OnLongClickListener() {
				
				@Override
				public boolean onLongClick(View view) {
					Intent favorite = new Intent(mActivity.getApplication(),
							MainFavoriteActivity.class);
					favorite.putExtra("isEnableClick", "false");
					mActivity.startActivity(favorite);
					return false;
				}
			});
			// Text size steps by view width: up to 720 gives 28, up to 1080 gives 34, above that
			// 42; for example a width of 1080 gives 34 and 1440 gives 42.
			if(mWidth <= 720){
				vh.mPhoneNumberTextView.setTextSize(28);
				vh.mPhoneNumberBox.setTextSize(28);
			}else if(mWidth <= 1080){
				vh.mPhoneNumberTextView.setTextSize(34);
				vh.mPhoneNumberBox.setTextSize(34);
			}else{
				vh.mPhoneNumberTextView.setTextSize(42);
				vh.mPhoneNumberBox.setTextSize(42);
			}
			
			// The bean for this page; later steps read from it and write fav_status back into the
			// same list entry.
			mPhoneBn = mDataList.get(position);
			vh.mPhoneNumberTextView.setText(StringUtil.getStringPhoneFormat(mPhoneBn.getNumber()));
			vh.mPriceText.setText(StringUtil.getStringformat(mPhoneBn.getPrice()));
			
			// The digit sum arrives as a string and must parse as an int within th_description's
			// bounds.
			int numberSum = Integer.parseInt(mPhoneBn.getSum_number());
			res_desc = th_description[numberSum].toString();
			vh.mDetaiTextView.setText(mPhoneBn.getDesc());
			
			// Operator codes 1 to 10 and 12 map to their own icons; any other parsed value, 11
			// included, falls to the no-network icon, while a non-numeric code throws and is
			// caught below.
			int nwImage = Integer.parseInt(mPhoneBn.getOperator());
			if(nwImage == 1)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_12call);
			else if(nwImage == 2)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_ais);
			else if(nwImage == 3)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_happy);
			else if(nwImage == 4)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_dtac);
			else if(nwImage == 5)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_truemove);
			else if(nwImage == 6)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_imobile);
			else if(nwImage == 7)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_cat);
			else if(nwImage == 8)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_tot);
			else if(nwImage == 9)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_penguin);
			else if(nwImage == 10)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_myworld);
			else if(nwImage == 12)
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_nt);
			else
				vh.mMobileNetworkImage.setImageResource(R.drawable.network_icon_no);
			
			// Only the exact strings "MONTHLY" and "TOPUP" show an icon; any other value hides it,
			// and a null SIM type throws.
			if(mPhoneBn.getSim_type().equals("MONTHLY")){
				vh.mSimTypeImageView.setVisibility(View.VISIBLE);
				vh.mSimTypeImageView.setImageResource(R.drawable.ic_sim_monthly);
			}else if(mPhoneBn.getSim_type().equals("TOPUP")){
				vh.mSimTypeImageView.setVisibility(View.VISIBLE);
				vh.mSimTypeImageView.setImageResource(R.drawable.ic_sim_topup);
			}else{
				vh.mSimTypeImageView.setVisibility(View.GONE);
			}
			
			vh.mSumNumberText.setText(mActivity.getString(R.string.sort_menu_sum_number)+" "+mPhoneBn.getSum_number());
			
			// These three views carry the raw number in their tags so that onClick can analyze or
			// copy it without looking up the bean.
			vh.mDetaiTextView.setTag(mPhoneBn.getNumber());
			vh.mSubmitButton.setTag(mPhoneBn.getNumber());
			vh.mPhoneNumberTextView.setTag(mPhoneBn.getNumber());
			
			// The sale badge is hidden when the discount is null, "0" or empty; otherwise a value
			// such as "15" is shown as "15%".
			if(mPhoneBn.getDiscount() == null || mPhoneBn.getDiscount().equals("0") || mPhoneBn.getDiscount().equals("")){
				vh.mProductDetailsSaleLayout.setVisibility(View.GONE);
			}else{
				vh.mProductDetailsSaleLayout.setVisibility(View.VISIBLE);
				vh.mSalePercentRecommend.setText(mPhoneBn.getDiscount()+"%");
			}
			
			// Both the favorite and swipe icons show only when neither global flag is set;
			// otherwise the swipe icon hides, and the favorite icon hides only when
			// mIsFavoriteButtonGone is set.
			if(!GlobalVariable.mIsFavoriteButtonGone && !GlobalVariable.mIsHistoryDialogClick){
				vh.mFavoriteButton.setVisibility(View.VISIBLE);
				vh.mSwipeIcon.setVisibility(View.VISIBLE);
			}else{
				vh.mSwipeIcon.setVisibility(View.GONE);
				if(GlobalVariable.mIsFavoriteButtonGone)
					vh.mFavoriteButton.setVisibility(View.GONE);
			}
				// The page index is kept so the favorite bundle can point back to this list entry.
				vh.position = position;
				String v_id = mPhoneBn.getSeller_id();
				// Seller details come from a shared map keyed by seller id; an unknown id or an
				// empty seller id leaves the seller section INVISIBLE, still taking its space, and
				// the progress bar is left as it was.
				SellerBean bean = FeedParser.sellerHashMap.get(v_id);
				if(bean != null){
					if(!bean.getSeller_id().equals("")){
						String seller_name = bean.getSeller_name();
						String subdomain = bean.getSubdomain();
						String seller_id = bean.getSeller_id();
						
						// Shared by the vendor image and the all-phones icon; both taps pass this
						// bundle to openNativeSeller.
						Bundle viewTag = new Bundle();
						viewTag.putString("seller_name", seller_name);
						viewTag.putString("subdomain", subdomain);
						viewTag.putString("seller_id",seller_id);
						
						vh.mVendor_image.setTag(viewTag);
						vh.mAllPhone.setTag(viewTag);
						
						// Tag read by the share button and handed unchanged to the activity's
						// newShare.
						Bundle shareTag = new Bundle();
						shareTag.putString("subdomain", bean.getSubdomain());
						shareTag.putString("seller_name", bean.getSeller_name());
						shareTag.putString("seller_desc", bean.getSeller_desc());
						
						vh.mShareBtn.setTag(shareTag);
						
						// Both branches load the same way with Glide and differ only in source:
						// the default profile drawable when the seller image string is empty,
						// otherwise that string.
						if(bean.getSeller_image().equals("")){
							Glide.with(mActivity)
							.asBitmap()
							.load(R.drawable.profile_default)
							.centerCrop()
							.transform(new CircleTransform(mActivity,"#eaaeaeae",1))
							.placeholder(R.drawable.loading)
							.into(new BitmapImageViewTarget(vh.mVendor_image){
								@Override
								protected void setResource(Bitmap resource) {
									RoundedBitmapDrawable circularBitmapDrawable =
					                        RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
									circularBitmapDrawable.setCircular(true);
									vh.mVendor_image.setImageDrawable(circularBitmapDrawable);
								}
							});
						}else{
							Glide.with(mActivity)
							.asBitmap()
							.load(bean.getSeller_image())
							.centerCrop()
							.transform(new CircleTransform(mActivity,"#eaaeaeae",1))
							.placeholder(R.drawable.loading)
							.into(new BitmapImageViewTarget(vh.mVendor_image){
								@Override
								protected void setResource(Bitmap resource) {
									RoundedBitmapDrawable circularBitmapDrawable =
					                        RoundedBitmapDrawableFactory.create(mActivity.getResources(), resource);
									circularBitmapDrawable.setCircular(true);
									vh.mVendor_image.setImageDrawable(circularBitmapDrawable);
								}
							});
						}
						// Only the exact string "1" counts as certified, swapping the
						// no-certificate image for the certified button.
						if(bean.getCertified().equals("1")){
							vh.mNoCertificate.setVisibility(View.GONE);
							vh.mCertifiedBtn.setVisibility(View.VISIBLE);
						}else{
							vh.mNoCertificate.setVisibility(View.VISIBLE);
							vh.mCertifiedBtn.setVisibility(View.GONE);
						}
						final String vendor_name = bean.getSeller_name();
						vh.mVendorName.setText(vendor_name);
						
						// Spaces and hyphens are removed, then the result is cut to 10 characters;
						// for example "081-234-5678 / 02-123-4567" becomes "0812345678/021234567"
						// and then "0812345678".
						String phone1 = bean.getContact_phone();
						phone1 = phone1.replaceAll(" ", "").replaceAll("-", "");
						if (phone1.length() > 10)
							phone1 = phone1.substring(0, 10);
						vh.mVendorPhoneText.setText(StringUtil.getStringPhoneFormat(phone1));

						final String Contact_email = bean.getContact_email();
						// Each contact string gets an underline over its whole length to look like
						// a link; a null value here would throw and stop the bind.
						SpannableString Contact_emailContent = new SpannableString(Contact_email);
						Contact_emailContent.setSpan(new UnderlineSpan(), 0, Contact_emailContent.length(), 0);
						vh.mVendorEmailText.setText(Contact_emailContent);

						final String WEB = bean.getWebsite();
						SpannableString WebContent = new SpannableString(WEB);
						WebContent.setSpan(new UnderlineSpan(), 0, WebContent.length(), 0);
						vh.mVendorWebText.setText(WebContent);

						final String Line = bean.getLine();
						SpannableString LineContent = new SpannableString(Line);
						LineContent.setSpan(new UnderlineSpan(), 0, LineContent.length(), 0);
						vh.mVendorLineText.setText(LineContent);

						final String Facebook = bean.getFacebook();
						SpannableString Facebook_Content = new SpannableString(Facebook);
						Facebook_Content.setSpan(new UnderlineSpan(), 0, Facebook_Content.length(), 0);
						vh.mVendorFacebookText.setText(Facebook_Content);
						
						final String Twitter = bean.getTwitter();
						SpannableString Twitter_Content = new SpannableString(Twitter);
						Twitter_Content.setSpan(new UnderlineSpan(), 0, Twitter_Content.length(), 0);
						vh.mVendorTwitterText.setText(Twitter_Content);

						// Payment and shipping text are seller-supplied HTML, shown as styled
						// text.
						Spanned payment = Html.fromHtml(bean.getPayment());
						vh.mVendorPayText.setText(payment);

						Spanned shipping = Html.fromHtml(bean.getShipping());
						vh.mVendorShippingText.setText(shipping);
						// The normalized number is stored so both phone views report the same
						// trimmed value on tap.
						vh.mVendorPhoneButton.setTag(phone1);
						vh.mVendorPhoneText.setTag(phone1);

						// The all-numbers button is tagged with the seller name, which onClick
						// sends on under the has_request_to_open_seller_info extra.
						vh.mVendorAllNumberBtn.setTag(vendor_name);
						String num_rating = bean.getRating();
						// The rating string must parse as a float, or the bind stops here; the
						// label shows the raw string, for example "(4.5/5)".
						float rating = Float.parseFloat(num_rating);
						vh.mRatingBar.setRating(rating);
						vh.mRatingNumber.setText("("+num_rating+"/5)");
						String linkSeller = "";
						// The review link uses the trimmed subdomain when one exists and falls
						// back to the trimmed seller id otherwise.
						if(bean.getSubdomain().equals(""))
							linkSeller = "https://www.shop.example/"+bean.getSeller_id().trim()+"-review.php";
						else
							linkSeller = "https://www.shop.example/"+bean.getSubdomain().trim()+"-review.php";
						
						vh.mLinkRatingBtn.setTag(linkSeller);
						
						DBAdapterOfFavoriteNumbers helper;
						// Opens the favorites database at a fixed file name under the app's
						// package path on every bind, so the icon always reflects stored rows.
						String mDbPath = CMAssetBundle.getAppPackagePath(mActivity)+ "/berded_new.sqlite";
						
						helper = new DBAdapterOfFavoriteNumbers(mDbPath, mActivity);
						// A listing is a favorite when any row matches both its number and its
						// seller id; the same number from another seller is tracked on its own.
						ArrayList<DBAdapterOfFavoriteNumbers.PhoneBean> mFavoriteRows = helper.queryFavoriteNumber(String.valueOf(mPhoneBn.getNumber()), mPhoneBn.getSeller_id());
						
						// The result is copied into the bean's fav_status ("1" or "0") because
						// onClick decides between insert and delete from that field, not from the
						// database.
						if(mFavoriteRows.size() > 0){
							vh.mFavoriteButton.setImageResource(R.drawable.favorite_like);
							mDataList.get(vh.position).setFav_status("1");
						}else{
							vh.mFavoriteButton.setImageResource(R.drawable.favorite_unlike);
							mDataList.get(vh.position).setFav_status("0");
						}
						
						// A bound seller shows the button unless mIsFavoriteButtonGone hid it above.
						if(!GlobalVariable.mIsFavoriteButtonGone)
							vh.mFavoriteButton.setVisibility(View.VISIBLE);
						
						String seller_phone = bean.getContact_phone();
						
						// Everything needed to insert a favorite row is stored here, so a tap can
						// insert without touching the bean; the position goes in as a string and
						// is parsed back in onClick.
						Bundle favorite_bundle = new Bundle();
						favorite_bundle.putString("number", mPhoneBn.getNumber());
						favorite_bundle.putString("price", mPhoneBn.getPrice());
						favorite_bundle.putString("sim_type", mPhoneBn.getSim_type());
						favorite_bundle.putString("seller_name", seller_name);
						favorite_bundle.putString("seller_phone", seller_phone);
						favorite_bundle.putString("seller_id", mPhoneBn.getSeller_id());
						favorite_bundle.putString("network_image",  mPhoneBn.getOperator());
						favorite_bundle.putString("sum_of_number",  mPhoneBn.getSum_number());
						favorite_bundle.putString("description", mPhoneBn.getDesc());
						favorite_bundle.putString("position", String.valueOf(vh.position));
						
						vh.mFavoriteButton.setTag(favorite_bundle);
						
						// One bundle is shared by the email text and the buy button: the email
						// handler reads Contact_email, Number and Price, and showAlertCall reads
						// Vendor_Phone, Number, Price and Line.
						Bundle tag = new Bundle();
						tag.putString("Vendor_Phone", phone1);
						tag.putString("Contact_email", Contact_email);
						tag.putString("Number", mPhoneBn.getNumber());
						tag.putString("Price", mPhoneBn.getPrice());
						tag.putString("Line", Line);

						vh.mVendorEmailText.setTag(tag);
						vh.mVendorWebText.setTag(WEB);
						vh.mVendorLineText.setTag(Line);
						vh.mVendorFacebookText.setTag(Facebook);
						vh.mVendorTwitterText.setTag(Twitter);
						vh.mBuyButton.setTag(tag);		
						// Reaching this line means the seller section was fully bound, so it is
						// shown and the spinner hidden.
						vh.mLinearLayoutView.setVisibility(View.VISIBLE);
						vh.mProgressBar.setVisibility(View.GONE);
					}else{
						vh.mLinearLayoutView.setVisibility(View.INVISIBLE);
					}
				}else{
					vh.mLinearLayoutView.setVisibility(View.INVISIBLE);
				}
			
			((ViewPager) container).addView(v, 0);
		} catch (final Exception e) {
			e.printStackTrace();
		}

		return v;
	}

	@Override
	public void destroyItem(View container, int position, Object object) {
		((ViewPager) container).removeView((View) object);
	}

	@Override
	public boolean isViewFromObject(View view, Object obj) {
		// instantiateItem returns the page view as its key, so identity is the match.
		return view == obj;
	}

	@Override
	public void finishUpdate(View container) {
	}

	@Override
	public void restoreState(Parcelable state, ClassLoader loader) {
	}

	@Override
	public Parcelable saveState() {
		return null;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every existing page is reported as gone, so notifyDataSetChanged destroys and rebuilds
		// all live pages, re-reading favorites and seller data.
		return POSITION_NONE; 
	}
	

	@Override
	public void onClick(final View v) {
		// The tapped view is disabled for 200 ms to swallow quick repeat taps, then re-enabled
		// through a Handler on the current thread's looper.
		v.setEnabled(false);
		
		new Handler().postDelayed(new Runnable() {
			
			@Override
			public void run() {
				v.setEnabled(true);
			}
		}, 200);
			
		switch (v.getId()) {
		case R.id.detaiTextView:
			try{
				// Hyphens are removed from the tagged number before analysis, and the
				// history-button flag is set first so the analysis flow sees it.
				String mNumberToCalculate = v.getTag().toString().trim().replaceAll("-", "");
				GlobalVariable.mIsHistoryButtonGone = true;
				CustomNumbersAnalysis mCNA = new CustomNumbersAnalysis();
				mCNA.CulatePhoneNumber(mActivity,mNumberToCalculate);
			}catch(Exception e){
				e.printStackTrace();
			}
			break;
		case R.id.phoneNumberTextView:
			// Copies the number, hyphens removed, as plain text to the clipboard and confirms with
			// a toast.
			String mPhoneNumberList = v.getTag().toString().replaceAll("-", "").trim();
			android.content.ClipboardManager clipboard = (android.content.ClipboardManager) mActivity.getSystemService(Activity.CLIPBOARD_SERVICE);
            android.content.ClipData clip = android.content.ClipData.newPlainText("label", mPhoneNumberList);
            Toast.makeText(mActivity, mActivity.getString(R.string.copy_number), Toast.LENGTH_LONG).show();
            clipboard.setPrimaryClip(clip);
			break;
		case R.id.Vendor_all_numbers:
			
			// The tag here is the seller name set at bind time, passed to SellerActivity.
			String sellerId = v.getTag().toString().trim();
			Intent mintentAll = new Intent(mActivity,SellerActivity.class);
            mintentAll.putExtra("has_request_to_open_seller_info", sellerId);
            mActivity.startActivity(mintentAll);


            break;
		case R.id.Vendor_phoneButton:
			// The tag already holds the normalized number, but it is normalized again the same
			// way: hyphens and spaces removed, then cut to 10 characters.
			String phone = v.getTag().toString().trim();
			phone = phone.replaceAll("-", "").replaceAll(" ", "");
			if(phone.length() > 10)
				phone = phone.substring(0, 10);
			HttpUtil.submitContactSellerLog(mActivity, phone);
			break;
		case R.id.Vendor_phoneText:
			phone = v.getTag().toString().trim();
			phone = phone.replaceAll("-", "").replaceAll(" ", "");
			if(phone.length() > 10)
				phone = phone.substring(0, 10);
			
			HttpUtil.submitContactSellerLog(mActivity, phone);
				
			break;
		case R.id.Vendor_emailText:
			@SuppressWarnings("deprecation")
			Bundle tag = (Bundle) v.getTag();
			String email = tag.getString("Contact_email");
			String number = tag.getString("Number");
			String price = tag.getString("Price");
			// The body is the formatted number, a line break, the formatted price ending in ".-",
			// then the call-back text.
			String email_tital = mActivity.getString(R.string.email_text_phone)+" "+StringUtil.getStringPhoneFormat(number)+"\n";
			String email_price_content = mActivity.getString(R.string.email_text_price)+" "+StringUtil.getStringformat(price)+".-";
			text_callBack = mActivity.getString(R.string.email_text_call_bacek)+mActivity.getString(R.string.email_text_email_back);
			Intent i = new Intent(Intent.ACTION_SEND);
			// The message/rfc822 type narrows the chooser to apps that handle email.
			i.setType("message/rfc822");
			i.putExtra(android.content.Intent.EXTRA_EMAIL, new String[] { email });
			i.putExtra(Intent.EXTRA_SUBJECT, mActivity.getString(R.string.email_tital)+" "+number);
			i.putExtra(Intent.EXTRA_TEXT, email_tital + email_price_content + text_callBack);
			mActivity.startActivity(Intent.createChooser(i, "Select email application."));
			break;
		case R.id.Vendor_webText:
			
			// Opens the seller's website from the tag in the in-app web view, with zoom controls
			// and a red swipe-refresh color.
			new FinestWebView.Builder(mActivity)
				.webViewBuiltInZoomControls(true)
    			.webViewDisplayZoomControls(true)
    			.dividerHeight(0)
    			.gradientDivider(false)
    			.swipeRefreshColor(mActivity.getResources().getColor(R.color.red))
    			.setCustomAnimations( 
    					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_exit
    					)
    				.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
    			.show(v.getTag().toString());
			break;
		case R.id.Vendor_lineText:
			String line = v.getTag().toString().trim();
			// an id starting with "@" is an official account id
			int atIndex = line.indexOf("@");
			// No "@" gives the "~" form with the whole id; a leading "@" keeps only what follows
			// the last "@" and prefixes an encoded "@" ("%40"), so "@shop" becomes "%40shop"; an
			// "@" elsewhere uses the "~" form with the whole id.
			if(atIndex == -1){

				line = "http://line.me/ti/p/~"+line;
				Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
				mActivity.startActivity(inLine);

			}else if(atIndex == 0){
				line = line.substring(line.lastIndexOf("@")+1);

				line ="http://line.me/ti/p/%40"+line;
				Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
				mActivity.startActivity(inLine);

			}else{
				
				line = "http://line.me/ti/p/~"+line;
				Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
				mActivity.startActivity(inLine);
			}
			break;
		case R.id.Vendor_facebookText:
			// Same in-app web view setup as the website case, opening the Facebook value from the
			// tag.
			new FinestWebView.Builder(mActivity)
				.webViewBuiltInZoomControls(true)
    			.webViewDisplayZoomControls(true)
    			.dividerHeight(0)
    			.gradientDivider(false)
    			.swipeRefreshColor(mActivity.getResources().getColor(R.color.red))
    			.setCustomAnimations( 
    					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_exit
    					)
    				.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
    			.show(v.getTag().toString());
			break;
		case R.id.Vendor_twitterText:
			// Same setup again for the Twitter value from the tag.
			new FinestWebView.Builder(mActivity)
				.webViewBuiltInZoomControls(true)
    			.webViewDisplayZoomControls(true)
    			.dividerHeight(0)
    			.gradientDivider(false)
    			.swipeRefreshColor(mActivity.getResources().getColor(R.color.red))
    			.setCustomAnimations( 
    					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_exit
    					)
    				.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
    			.show(v.getTag().toString());
			break;
		case R.id.buyButton:
			// The buy button's tag is the contact bundle that showAlertCall reads.
			showAlertCall(mActivity, v);
			break;
		case R.id.analyzeThisNumber:
			try{
				// Same analysis path as the description tap, for the analyze button.
				String mNumberToCalculate = v.getTag().toString().trim().replaceAll("-", "");
				GlobalVariable.mIsHistoryButtonGone = true;
				CustomNumbersAnalysis mCNA = new CustomNumbersAnalysis();
				mCNA.CulatePhoneNumber(mActivity,mNumberToCalculate);
			}catch (Exception e) {
				e.printStackTrace();
			}
			break;
		case R.id.favoriteButton:
			ImageView mIcon = (ImageView)v;
			
			@SuppressWarnings("deprecation")
			Bundle favorite_bundle = (Bundle) v.getTag();
			String mNumberString = favorite_bundle.getString("number");
			String mSellerID = favorite_bundle.getString("seller_id");
			int entryIndex = Integer.valueOf(favorite_bundle.getString("position"));
			// A status of "0" means not yet a favorite, so a row is built from the bundle's values
			// and inserted.
			if(mDataList.get(entryIndex).getFav_status().equals("0")){
				DBAdapterOfFavoriteNumbers.PhoneBean bean = new DBAdapterOfFavoriteNumbers.PhoneBean();
				bean.setNumber(favorite_bundle.getString("number"));
    			bean.setPrice(favorite_bundle.getString("price"));
    			bean.setSim_type(favorite_bundle.getString("sim_type"));
    			bean.setSeller_name(favorite_bundle.getString("seller_name"));
    			bean.setSeller_phone(favorite_bundle.getString("seller_phone"));
    			bean.setSeller_id(favorite_bundle.getString("seller_id"));
    			bean.setNetwork_image(favorite_bundle.getString("network_image"));
    			bean.setSum_of_number(favorite_bundle.getString("sum_of_number"));
    			bean.setDescription(favorite_bundle.getString("description"));	
        
    			DBAdapterOfFavoriteNumbers mHelper;
	        	String mDbPath = CMAssetBundle.getAppPackagePath(mActivity)+"/berded_new.sqlite";
	        	mHelper = new DBAdapterOfFavoriteNumbers(mDbPath, mActivity);
	        	mHelper.insertFavoriteNumber(bean);
	        	
	        	// The snackbar action opens the favorites screen, the same target as the
	        	// long-press.
	        	Snackbar snackbar = Snackbar.make(v.getRootView(), R.string.text_content_snackbar , Snackbar.LENGTH_LONG)
	        		.setAction(R.string.text_action_snackbar, new View.OnClickListener() {
	        			@Override
	        			public void onClick(View v) {
	        				Intent favorite = new Intent(mActivity.getApplication(),
							MainFavoriteActivity.class);
	        				favorite.putExtra("isEnableClick", "false");
	        				mActivity.startActivity(favorite);
	        			}
	        		})
	        		.setActionTextColor(Color.CYAN);

	        	View snackbarView = snackbar.getView();
	        	// The snackbar text view is looked up by a resource id taken from the web view
	        	// library's generated R class so its text can be turned white.
	        	TextView textView = snackbarView.findViewById(com.thefinestartist.finestwebview.R.id.snackbar_text);
	        	textView.setTextColor(Color.WHITE);
	        	
	        	// When the device reports a navigation bar, the bottom margin is raised by its
	        	// height so the bar does not cover the snackbar.
	        	FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
	    		if(hasNavBar()){
	    			params.setMargins(0, 0, 0, getNavBottomBarHeight());
	    		}
	        	
	    		snackbar.show();
	        	// Status and icon are updated after the write so the next tap on this page takes
	        	// the delete branch.
	        	mDataList.get(entryIndex).setFav_status("1");
	    		mIcon.setImageResource(R.drawable.favorite_like);
	    		Toast.makeText(mActivity, "กดค้าง เพื่อไปหน้า \"ถูกใจ\"", Toast.LENGTH_LONG).show();
			}else{
				String mDbPath = CMAssetBundle.getAppPackagePath(mActivity)+"/berded_new.sqlite";
				DBAdapterOfFavoriteNumbers mHelper = new DBAdapterOfFavoriteNumbers(mDbPath, mActivity);
        	 	// Deletes by number and seller id, the same key used by the bind-time query.
        	 	mHelper.deleteFavoriteNumber(mNumberString,mSellerID);
        	 	Snackbar snackbar = Snackbar.make(v.getRootView(), R.string.text_content_snackbarDel , Snackbar.LENGTH_LONG)
        	 		.setAction(R.string.text_action_snackbar, new View.OnClickListener() {
        	 			@Override
        	 			public void onClick(View v) {
        	 				Intent favorite = new Intent(mActivity.getApplication(),
							MainFavoriteActivity.class);
        	 				favorite.putExtra("isEnableClick", "false");
        	 				mActivity.startActivity(favorite);
        	 			}
        	 		})
        	 		.setActionTextColor(Color.CYAN);

        	 	View snackbarView = snackbar.getView();
        	 	TextView textView = snackbarView.findViewById(com.thefinestartist.finestwebview.R.id.snackbar_text);
        	 	textView.setTextColor(Color.WHITE);

        	 	FrameLayout.LayoutParams params = (FrameLayout.LayoutParams)snackbarView.getLayoutParams();
        	 	if(hasNavBar()){
        	 		params.setMargins(0, 0, 0, getNavBottomBarHeight());
        	 	}
        	 	snackbar.show();
        	 	// Sets the status back to "0" so the next tap inserts again.
        	 	mDataList.get(entryIndex).setFav_status("0");
        	 	mIcon.setImageResource(R.drawable.favorite_unlike);
			}
			// Sent after either branch so any receiver of FAVORITE_NUMBER_CHANGED can refresh its
			// favorites view.
			Intent mIntent = new Intent("FAVORITE_NUMBER_CHANGED");
			mIntent.putExtra("TYPE", "");
			mActivity.sendBroadcast(mIntent);
			break;
		case R.id.linkRatingBtn:
			// The tag holds the review link built at bind time from subdomain or seller id.
			String mLinkRating = v.getTag().toString().trim();
			
			new FinestWebView.Builder(mActivity)
			.webViewBuiltInZoomControls(true)
			.webViewDisplayZoomControls(true)
			.dividerHeight(0)
			.gradientDivider(false)
			.swipeRefreshColor(mActivity.getResources().getColor(R.color.red))
			.setCustomAnimations( 
					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
					com.thefinestartist.finestwebview.R.anim.activity_close_exit)
			.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
			.show(mLinkRating);
			
	        break;
		case R.id.allPhone:
			// Bundle with seller_name and seller_id set at bind time; missing only when the seller
			// section was not bound.
			Bundle sellerBundle = (Bundle) v.getTag();
			openNativeSeller(sellerBundle);
			break;
		case R.id.shareBtn:
			@SuppressWarnings("deprecation")
			Bundle shareBundle = (Bundle) v.getTag();
			// Hands the share bundle (subdomain, seller name and description) to the activity's
			// share handler.
			mActivity.newShare(shareBundle );
			break;
		case R.id.certifiedBtn:
			// Opens the advice screen titled with the certified-shop string.
			Intent mintent = new Intent(mActivity,AdviceActivity.class);
			mintent.putExtra("head_name", mActivity.getString(R.string.certified_shop));
			mActivity.startActivity(mintent);
			break;
		case R.id.Vendor_image:
			@SuppressWarnings("deprecation")
			Bundle mBundle = (Bundle) v.getTag();
			openNativeSeller(mBundle);
			break;
		case R.id.Vendor_guideline:
			// Opens a fixed help page anchor in the in-app web view, without the swipe-refresh
			// color the other cases set.
			new FinestWebView.Builder(mActivity)
			.webViewBuiltInZoomControls(true)
    			.webViewDisplayZoomControls(true)
    			.dividerHeight(0)
    			.gradientDivider(false)
    			.setCustomAnimations( 
    					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_exit
    					)
    				.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
    			.show("https://www.shop.example/help.php#guideline");
			break;
		case R.id.term_and_condition:
			// Same as the guideline case, with the agreement anchor.
			new FinestWebView.Builder(mActivity)
			.webViewBuiltInZoomControls(true)
    			.webViewDisplayZoomControls(true)
    			.dividerHeight(0)
    			.gradientDivider(false)
    			.setCustomAnimations( 
    					com.thefinestartist.finestwebview.R.anim.activity_open_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_open_exit, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_enter, 
    					com.thefinestartist.finestwebview.R.anim.activity_close_exit
    					)
    				.injectJavaScript("javascript: document.getElementById('msg').innerHTML='Hello TheFinestArtist!';")
    			.show("https://www.shop.example/help.php#agreement");
			break;

		}
	}
	
	/**
	 * Shows a call dialog for the listing in the tapped view's tag bundle, offering phone-contact
	 * logging or a chat link; the new dialog replaces the field.
	 */
	public void showAlertCall(Context contexts, View view){
		dialog = new Dialog(contexts,R.style.ThemeDialogCustom);
		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(true);
		dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		dialog.setContentView(R.layout.dialog_call);
		
		TextView deteil_text = dialog.findViewById(R.id.deteilTextView);
		TextView price_text = dialog.findViewById(R.id.priceTextView);
        Button phone_btn = dialog.findViewById(R.id.button_call);
        Button line_btn = dialog.findViewById(R.id.line_button);
        ImageView close_btn = dialog.findViewById(R.id.close_button);
        @SuppressWarnings("deprecation")
		Bundle data = (Bundle) view.getTag();
        
        // Spaces are removed and the number cut to 10 characters before formatting; for example
        // "0812345678 " becomes "0812345678".
        String mPhoneNumber = data.getString("Number").replaceAll(" ", "");
        mPhoneNumber = mPhoneNumber.length()>10?mPhoneNumber.substring(0, 10):mPhoneNumber;
        mPhoneNumber = StringUtil.getStringPhoneFormat(mPhoneNumber);
        String Price = data.getString("Price");
        Price = StringUtil.getStringformat(Price);
        SpannableString mPhoneNumberContent = new SpannableString(mPhoneNumber);
		mPhoneNumberContent.setSpan(new UnderlineSpan(), 0, mPhoneNumberContent.length(), 0);
        deteil_text.setText(mPhoneNumberContent);
        price_text.setText(mActivity.getString(R.string.dialog_price)+" "+Price+" .-");
        
        String vendorPhone = data.getString("Vendor_Phone");
        // The vendor phone was already normalized at bind time, and this cut to 10 characters
        // keeps it bounded.
        final String mVendorPhone = vendorPhone.length()>10?vendorPhone.substring(0, 10):vendorPhone;
        final String mLine = data.getString("Line");
        
        phone_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// The phone button only logs the contact through HttpUtil and closes the dialog.
				HttpUtil.submitContactSellerLog(mActivity, mVendorPhone);
				dialog.dismiss();
			}
		});
        line_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// Same three-way rule as the chat case in onClick: "~" plus the id unless it
				// starts with "@", which becomes "%40" plus the text after the last "@".
				int atIndex = mLine.indexOf("@");
				if(atIndex == -1){

					String line = "http://line.me/ti/p/~"+mLine;
					Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
					mActivity.startActivity(inLine);

				}else if(atIndex == 0){
					String line = "http://line.me/ti/p/%40"+mLine.substring(mLine.lastIndexOf("@")+1);
					Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
					mActivity.startActivity(inLine);

				}else{
					String line = "http://line.me/ti/p/~"+mLine;
					Intent inLine = new Intent(Intent.ACTION_VIEW,Uri.parse(line));
					mActivity.startActivity(inLine);
				}
				dialog.dismiss();
			}
		});
        close_btn.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				dialog.dismiss();
			}
		});
        
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			
			@Override
			public void onCancel(DialogInterface dialog) {
				// Dismisses the DialogInterface passed in, which shadows the field of the same
				// name.
				dialog.dismiss();
				
			}
		});
        
        dialog.show();
	}
	
	/**
	 * Reads the framework boolean config_showNavigationBar; if the resource does not exist the id
	 * is 0 and the answer is false.
	 */
	public boolean hasNavBar(){
		int id = mActivity.getResources().getIdentifier("config_showNavigationBar", "bool", "android");
		return id > 0 && mActivity.getResources().getBoolean(id);
	}
	/**
	 * Height in pixels of the framework navigation_bar_height dimension, or 0 when the resource is
	 * missing.
	 */
	private int getNavBottomBarHeight(){
		Resources resources = mActivity.getResources();
		int resourceId = resources.getIdentifier("navigation_bar_height", "dimen", "android");
	    if (resourceId > 0) {
	        return resources.getDimensionPixelSize(resourceId);
	    }
	    return 0;
	}

	/**
	 * Opens SellerActivity with the seller's name and id and is_show_seller set to false; used by
	 * both the vendor image and the all-phones taps.
	 */
	public void openNativeSeller(Bundle bundle){
		String seller_name = bundle.getString("seller_name");
		String seller_id = bundle.getString("seller_id");
		Intent intent = new Intent(mActivity, SellerActivity.class);
		intent.putExtra("seller_name", seller_name);
		intent.putExtra("seller_id", seller_id);
		intent.putExtra("is_show_seller", false);
		mActivity.startActivity(intent);
	}

	
	/**
	 * Plain holder for one page's view lookups; created fresh per page and never recycled.
	 */
	static class ViewHolder {
		public ImageView certifiedShopImage;
		public TextView mPhoneNumberTextView;
		public FrameLayout mProductDetailsSaleLayout;
		public TextView mSalePercentRecommend;
		public ImageView mMobileNetworkImage, mSimTypeImageView;
		public TextView mPriceText;
		public LinearLayout mLinkRatingBtn;
		public TextView mSubmitButton;
		public LinearLayout mLinearLayoutView;
		public ImageView mVendor_image;
		public TextView mVendorName;
		public TextView mVendorPhoneText;
		public ImageView mVendorPhoneButton;
		public TextView mVendorEmailText;
		public TextView mVendorWebText;
		public TextView mVendorLineText;
		public TextView mVendorFacebookText;
		public TextView mVendorTwitterText;
		public TextView mVendorPayText;
		public TextView mVendorShippingText;
		public TextView mVendorGuideline;
		public ImageView mVendorAllNumberBtn;
		public TextView mDetaiTextView;
		public TextView mSumNumberText;
		public ImageView mSwipeIcon;
		public ImageView mFavoriteButton;
		public ImageView mAllPhone;
		public TextView mVendorTermAndCondition;
		public ColorRatingBar mRatingBar;
		public TextView mRatingNumber;
		public ProgressBar mProgressBar;
		public ImageView mBuyButton;
		public TextView mPhoneNumberBox;
		public ImageView mShareBtn;
		public ImageView mNoCertificate;
		public ImageView mCertifiedBtn;
		/**
		 * Copy of the adapter position at bind time, written into the favorite bundle.
		 */
		public int position;
	}
}
