/*
 * Binds one seller's phone-number listings, taken from the FeedParser singleton's list, into a
 * RecyclerView owned by SellerDetailsActivity. Each row inflates one layout that holds a loading
 * panel, a content panel and a no-data panel. onBindViewHolder picks which panel is visible from
 * the list size and the activity's phoneNum_loading flag. When the list is empty, the adapter
 * still reports one row so that a loading or no-data panel can appear. Tapping a loaded row opens
 * SellerProductDetailsActivity with the activity's seller position and the row position.
 */
package com.lanvenix.berdedandroid.adapter;

import android.content.Intent;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.lanvenix.android.cmcms.berded.R;
import com.lanvenix.android.cmcms.berded.SellerDetailsActivity;
import com.lanvenix.android.cmcms.berded.SellerProductDetailsActivity;
import com.lanvenix.berdedandroid.beans.PhoneNumberBean;
import com.lanvenix.berdedandroid.feeds.FeedParser;
import com.lanvenix.berdedandroid.util.GlobalVariable;
import com.lanvenix.berdedandroid.util.StringUtil;

import java.util.ArrayList;

public class PhoneNumberSellerAdapter extends RecyclerView.Adapter<PhoneNumberSellerAdapter.MyViewHolder> {

    /**
     * These are the values returned by getItemViewType; onCreateViewHolder ignores viewType, so
     * every row is inflated from the same layout.
     */
    private static final int TYPE_HEADER = 0;
    private static final int TYPE_FOOTER = 1;
    private static final int TYPE_ITEM = 2;

    /**
     * The same list reference is kept for the adapter's lifetime. getItemCount calls size() on it
     * directly, so it must not be null.
     */
    private final ArrayList<PhoneNumberBean> mArrayList;

    /**
     * The concrete activity type is needed because binding reads its phoneNum_loading and
     * mPosition fields.
     */
    private final SellerDetailsActivity mActivity;

    public PhoneNumberSellerAdapter(SellerDetailsActivity mActivity) {
        this.mActivity = mActivity;
        mArrayList = FeedParser.getInstance().getPhoneMumberBeanList();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        public ImageView mobileNetworkImage;
        public TextView phoneNumberText;
        public TextView priceText;
        public ImageView simTypeImageView;
        public TextView sumNumTextView;
        public TextView detaiTextView;
        public TextView salePercentRecommend;
        public View divider;
        public LinearLayout contentLayout;
        public LinearLayout noDataLayout;
        public LinearLayout loadingLayout;
        public LinearLayout linearLayoutSale;

        /**
         * Each new holder starts in the loading state, with content and no-data hidden and loading
         * visible, until onBindViewHolder chooses a panel.
         */
        public MyViewHolder(View view) {
            super(view);
            contentLayout = view.findViewById(R.id.contentLayout);
            contentLayout.setVisibility(View.GONE);
            linearLayoutSale = view.findViewById(R.id.linearLayout_sale);
            salePercentRecommend = view.findViewById(R.id.salePercentRecommend);
            mobileNetworkImage = view.findViewById(R.id.mobileNetworkImage);
            phoneNumberText = view.findViewById(R.id.phoneNumberText);
            priceText = view.findViewById(R.id.priceText);
            simTypeImageView = view.findViewById(R.id.simTypeImage);
            sumNumTextView = view.findViewById(R.id.sumNumTextView);
            detaiTextView = view.findViewById(R.id.detaiTextView);
            divider = view.findViewById(R.id.divider);
            noDataLayout = view.findViewById(R.id.noDataLayout);
            noDataLayout.setVisibility(View.GONE);
            loadingLayout = view.findViewById(R.id.loadingLayout);
            loadingLayout.setVisibility(View.VISIBLE);

        }
    }


    @Override
    public PhoneNumberSellerAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent is passed
        // only so layout parameters resolve.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_phone_number_seller, parent, false);

        return new MyViewHolder(itemView);
    }

    @Override
    public int getItemCount() {
        // An empty list still yields one placeholder row for the loading or no-data panel. For
        // example, size 0 gives 1 row and size 5 gives 5.
        if (mArrayList.size() == 0) {
            return 1;
        } else {
            return mArrayList.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 is reported as a header and position size+1 as a footer, and every other
        // position as an item.
        if (position == 0) return TYPE_HEADER;
        if (position == mArrayList.size()+1) return TYPE_FOOTER;
        return TYPE_ITEM;
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, final int position) {
        // There are three outcomes, and all three panels are set each time because holders are
        // recycled. Loaded data that is not loading shows content; any loading state shows the
        // loading panel; an empty list that is not loading shows the no-data panel.
        if(position < getItemCount()) {
            if (mArrayList.size() > 0) {
                if (!mActivity.phoneNum_loading) {
                    holder.loadingLayout.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.VISIBLE);
                    holder.noDataLayout.setVisibility(View.GONE);
                    PhoneNumberBean phoneNumberBean = mArrayList.get(position);
                    // Same operator-code-to-icon mapping as PhoneNumberNewAdapter.getView: codes 1
                    // to 10 and 12 get their own icon, any other number gets the default, and a
                    // non-numeric code throws NumberFormatException.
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

                    // Only exact "MONTHLY" or "TOPUP" shows an icon; any other value hides the
                    // view so a recycled row drops a stale icon.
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

                    // This screen formats the price with a " / " prefix and a ".-" suffix, for
                    // example " / " + formatted price + ".-".
                    holder.priceText.setText(" / " + StringUtil.getStringformat(phoneNumberBean.getPrice()) + ".-");

                    holder.detaiTextView.setText(phoneNumberBean.getDesc());

                    // The label is followed by the sum in a green font tag and a trailing " : ",
                    // rendered through Html.fromHtml.
                    holder.sumNumTextView.setText(Html.fromHtml(mActivity.getString(R.string.sort_menu_sum_number) + "  <font color='#63BF02'>" + phoneNumberBean.getSum_number() + "</font> : "));

                    // The same discount test as the other adapter, except the text is shown raw
                    // with no prefix or percent sign; for example, "15" shows "15".
                    if (phoneNumberBean.getDiscount() != null && !phoneNumberBean.getDiscount().equals("0") && !phoneNumberBean.getDiscount().equals("")) {
                        holder.linearLayoutSale.setVisibility(View.VISIBLE);
                        holder.salePercentRecommend.setText(phoneNumberBean.getDiscount());
                    } else {
                        holder.linearLayoutSale.setVisibility(View.GONE);
                    }

                    // The listener is replaced on each bind, so it captures the position this
                    // holder is bound to now.
                    holder.contentLayout.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The flag acts as a one-shot gate. It is cleared before the activity
                            // starts, so further taps do nothing until the flag is set true again.
                            if (GlobalVariable.isJustClickedListView) {
                                GlobalVariable.isJustClickedListView = false;
                                Intent intent = new Intent(mActivity, SellerProductDetailsActivity.class);
                                Bundle bndlanimation = new Bundle();
                                // The extras carry the heading text from resources, the seller
                                // index from mActivity.mPosition, and this row's index into the
                                // shared list. The empty Bundle adds no further extras.
                                intent.putExtra("head_name", mActivity.getString(R.string.product_details_head));
                                intent.putExtra("position_seller", mActivity.mPosition);
                                intent.putExtra("position", position);
                                intent.putExtras(bndlanimation);
                                mActivity.startActivity(intent);
                            }
                        }

                    });
                } else {
                    // Data exists but the activity is still loading, so the content is hidden
                    // behind the loading panel.
                    holder.loadingLayout.setVisibility(View.VISIBLE);
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.noDataLayout.setVisibility(View.GONE);
                }
            } else {
                // This is the single placeholder row for an empty list: no-data once loading has
                // finished, and the loading panel while phoneNum_loading is true.
                if (!mActivity.phoneNum_loading) {
                    holder.loadingLayout.setVisibility(View.GONE);
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.noDataLayout.setVisibility(View.VISIBLE);
                } else {
                    holder.loadingLayout.setVisibility(View.VISIBLE);
                    holder.contentLayout.setVisibility(View.GONE);
                    holder.noDataLayout.setVisibility(View.GONE);
                }
            }
        }
    }
}
