/*
 * Feeds a RecyclerView from a list of VaryData items and picks a row layout from each item's type:
 * 0 is an address row with a checkbox, 1 is an address row without one, and 3, 4 and 5 are
 * loading, load-error and no-more rows. getItemViewType reads the type from the item, and
 * onCreateViewHolder and onBindViewHolder switch on the same values, so a new type must be added
 * to both switches. Address rows read an AreoListBean.DataEntity and pass clicks to listeners the
 * caller sets. Edit, delete and checkbox views carry their position as a tag, so one shared
 * listener can tell the rows apart.
 */
package com.solnelor.yiheuser.utils.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.solnelor.yiheuser.R;
import com.solnelor.yiheuser.mine.bean.AreoListBean;

import java.util.List;

public class MuitiTypeAdapter extends RecyclerView.Adapter implements IDataType{

    private Context mContext;
    /**
     * The list is held by reference and read directly by getItemCount and every bind, so the
     * caller must notify the adapter after changing it.
     */
    private List<VaryData> mList;
    /**
     * One listener is shared by every type-0 checkbox; it finds the toggled item through the
     * checkbox's position tag.
     */
    private CompoundButton.OnCheckedChangeListener changeListener;
    /**
     * Shared by the edit and delete views of both address types; it reads the clicked view's tag
     * to get the row position.
     */
    private View.OnClickListener listener;
    public boolean editMode=false;
    public boolean editMode2=false;
    /**
     * itemClickListener receives whole-row clicks with the position, while itemclickListener1
     * receives clicks on the inner layout with the VaryData item itself.
     */
    private ItemClickListener itemClickListener;
    private ItemClickListener1 itemclickListener1;


    public interface ItemClickListener {
        void onClick(View view, int position);
    }
    public interface ItemClickListener1 {
        void onitemclick(VaryData data);
    }
    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }
    public void setChangeListener(CompoundButton.OnCheckedChangeListener changeListener) {
        this.changeListener = changeListener;
    }
    public void setItemClickListener1(ItemClickListener1 itemclickListener1) {
        this.itemclickListener1 = itemclickListener1;
    }


    /**
     * The context is only stored; layouts are inflated from the parent's context instead.
     */
    public MuitiTypeAdapter(List<VaryData> list,Context context) {
        mList=list;
        mContext=context;
    }

    public void setListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    /**
     * The type comes straight from the item. For example, an item whose getType() returns 4 is
     * inflated from item_loaderror and bound by bindLoadError.
     */
    @Override
    public int getItemViewType(int position) {
        return  mList.get(position).getType();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        RecyclerView.ViewHolder holder=null;
        View view = null;
        // attachToRoot is false, so RecyclerView adds the row itself while the parent's layout
        // params still shape it.
        switch (viewType){
            case 0:
                view= LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_add_adress,viewGroup,false);
                return new ManageAddressHolder(view);
            case 1:
                view= LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_add_default_adress,viewGroup,false);
                return new DefaultAddressHolder(view);

            case 3:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_loading, viewGroup, false);
                return new LoadingHolder(view);
            case 4:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_loaderror, viewGroup, false);
                return new LoadErrorHolder(view);
            case 5:
                view = LayoutInflater.from(viewGroup.getContext())
                        .inflate(R.layout.item_nomore, viewGroup, false);
                return new NoMoreHolder(view);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {

        // The casts below depend on the holder having been created for this same type. That holds
        // as long as an item's type doesn't change without the list being notified.
        int type=getItemViewType(i);
        switch (type){
            case 0:
                bindAddress((ManageAddressHolder) viewHolder,i);
                break;
            case 1:
                BindDefault((DefaultAddressHolder) viewHolder,i);
                break;
            case 3:
                bindLoading((LoadingHolder) viewHolder,i);
                break;
            case 4:
                bindLoadError((LoadErrorHolder) viewHolder, i);
                break;
            case 5:
                bindNoMore((NoMoreHolder) viewHolder, i);
                break;
        }
    }

    /**
     * Binds a type-1 row like bindAddress does, but without a checkbox.
     */
    private void BindDefault(DefaultAddressHolder holder, final int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // There is no null check here, so setItemClickListener must be called before a
                // type-0 or type-1 row can be clicked.
                itemClickListener.onClick(v,position);
            }
        });
        // Clicks on the inner layout pass the item itself, not its position, and do nothing while
        // itemclickListener1 is unset.
        holder.ll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemclickListener1 != null) {
                    itemclickListener1.onitemclick(mList.get(position));
                }
            }
        });


        // Types 0 and 1 require the item's data to be an AreoListBean.DataEntity, or this cast
        // fails.
        AreoListBean.DataEntity address = (AreoListBean.DataEntity) mList.get(position).getData();
        holder.mAddressTextView.setText(address.getDetail());
        holder.mNameTextView.setText(address.getUsername());
        holder.mPhoneTextView.setText(address.getMobile());


        // The tag lets the shared listener map the view back to its row; for example, tapping
        // delete on the third row gives a view tagged 2.
        holder.mEditImageView.setTag(position);
        holder.mEditImageView.setOnClickListener(listener);

        holder.mDeleteView.setTag(position);
        holder.mDeleteView.setOnClickListener(listener);

    }


    private void bindAddress(ManageAddressHolder holder, final int position) {

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                itemClickListener.onClick(v, position);
            }
        });

        holder.ll1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (itemclickListener1 != null) {
                    itemclickListener1.onitemclick(mList.get(position));
                }
            }
        });


        AreoListBean.DataEntity address = (AreoListBean.DataEntity) mList.get(position).getData();
        holder.mAddressTextView.setText(address.getDetail());
        holder.mNameTextView.setText(address.getUsername());
        holder.mPhoneTextView.setText(address.getMobile());

        // Status 0 shows as unchecked and any other value as checked, so status 1 and status 2
        // look the same.
        if (address.getStatus() == 0) {
            holder.mCheckBox.setChecked(false);
        } else {
            holder.mCheckBox.setChecked(true);
        }


        holder.mEditImageView.setTag(position);
        holder.mEditImageView.setOnClickListener(listener);

        holder.mDeleteView.setTag(position);
        holder.mDeleteView.setOnClickListener(listener);


        // The position tag is what lets changeListener work out which address was toggled.
        holder.mCheckBox.setTag(position);
        holder.mCheckBox.setOnCheckedChangeListener(changeListener);
    }

    /**
     * Inverts editMode, then rebinds all rows with notifyDataSetChanged.
     */
    public void switchMode(){

        if (editMode){
            editMode=false;
        }else {
            editMode=true;
        }
        notifyDataSetChanged();

    }


    /**
     * Same as switchMode, but for editMode2.
     */
    public void switchMode2(){

        if (editMode2){
            editMode2=false;
        }else {
            editMode2=true;
        }
        notifyDataSetChanged();

    }


    /**
     * Nothing is bound; the loading row shows as it was inflated.
     */
    protected void bindLoading(LoadingHolder holder, int position) {

    }

    /**
     * Tapping the error view calls showLoading, which hides the error view and shows the loading
     * view in the same row.
     */
    protected void bindLoadError(final LoadErrorHolder holder, int position) {
        holder.error.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                holder.showLoading();
            }
        });
    }

    protected void bindNoMore(NoMoreHolder holder, int position) {
    }


    /**
     * Footer rows are list entries with their own types, so the count includes them.
     */
    @Override
    public int getItemCount() {
        return mList.size();
    }


    public class ManageAddressHolder extends RecyclerView.ViewHolder {

        @InjectView(R.id.m_item_default)
        CheckBox mCheckBox;
        @InjectView(R.id.m_item_delete)
        TextView mDeleteView;
        @InjectView(R.id.m_name)
        TextView mNameTextView;
        @InjectView(R.id.m_phone)
        TextView mPhoneTextView;
        @InjectView(R.id.m_details_adress)
        TextView mAddressTextView;
        @InjectView(R.id.m_item_editor)
        TextView mEditImageView;
        @InjectView(R.id.ll_out_side)
        LinearLayout ll1;

        public ManageAddressHolder(View itemView ){
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }


    /**
     * Same views as ManageAddressHolder except the checkbox; its inner layout comes from
     * ll_out_side1.
     */
    public class DefaultAddressHolder extends RecyclerView.ViewHolder {
        @InjectView(R.id.m_item_delete)
        TextView mDeleteView;
        @InjectView(R.id.m_name)
        TextView mNameTextView;
        @InjectView(R.id.m_phone)
        TextView mPhoneTextView;
        @InjectView(R.id.m_details_adress)
        TextView mAddressTextView;
        @InjectView(R.id.m_item_editor)
        TextView mEditImageView;
        @InjectView(R.id.ll_out_side1)
        LinearLayout ll;
        public DefaultAddressHolder(View itemView ){
            super(itemView);
            ButterKnife.inject(this,itemView);
        }
    }

    public class LoadingHolder extends RecyclerView.ViewHolder {
        public com.solnelor.errorpage.errorpage.ProgressWheel progress;

        public LoadingHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * A new holder starts with the error view shown and the loading view hidden, and showLoading
     * reverses both.
     */
    public class LoadErrorHolder extends RecyclerView.ViewHolder {

        public View error;

        public View loading;

        public LoadErrorHolder(View itemView) {
            super(itemView);
            // item_loaderror must contain both ids, or the visibility calls below fail on a
            // missing view.
            error = itemView.findViewById(R.id.error);
            loading = itemView.findViewById(R.id.loading);
            loading.setVisibility(View.GONE);
            error.setVisibility(View.VISIBLE);
        }

        public void showLoading() {
            loading.setVisibility(View.VISIBLE);
            error.setVisibility(View.GONE);
        }
    }

    public class NoMoreHolder extends RecyclerView.ViewHolder {

        public NoMoreHolder(View itemView) {
            super(itemView);
        }
    }
}
