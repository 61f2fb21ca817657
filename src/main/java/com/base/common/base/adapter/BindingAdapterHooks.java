package com.base.common.base.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * The row hooks of BaseBindingAdapter. Adapters override the row under several names, with the
 * holder typed as the plain BaseViewHolder or as the ViewBindingHolder it is; each hook hands on
 * to the next, so whichever one an adapter overrides is the one that runs. Declared in Java so
 * that an override may take the parent and item as nullable or not.
 */
public abstract class BindingAdapterHooks<T> extends BaseQuickAdapter<T, BaseViewHolder> {

    public BindingAdapterHooks() {
        super(-1, null);
    }

    /** Each adapter builds its rows' binding here, or under the name createItemBinding. */
    protected ViewBinding createBinding(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return createItemBinding(parent, viewType, inflater);
    }

    protected ViewBinding createItemBinding(ViewGroup parent, int viewType, LayoutInflater inflater) {
        return null;
    }

    @Override
    protected void convert(BaseViewHolder holder, T item) {
        convert((ViewBindingHolder) holder, item);
    }

    protected void convert(ViewBindingHolder holder, T item) {
        onBindViewHolder((BaseViewHolder) holder, item);
    }

    protected void onBindViewHolder(BaseViewHolder holder, T item) {
        onBindViewHolder((ViewBindingHolder) holder, item);
    }

    protected void onBindViewHolder(ViewBindingHolder holder, T item) {
        bindViewHolder((BaseViewHolder) holder, item);
    }

    protected void bindViewHolder(BaseViewHolder holder, T item) {
        bindViewHolder((ViewBindingHolder) holder, item);
    }

    protected void bindViewHolder(ViewBindingHolder holder, T item) {
        bindItem((BaseViewHolder) holder, item);
    }

    protected void bindItem(BaseViewHolder holder, T item) {
        bindItem((ViewBindingHolder) holder, item);
    }

    protected void bindItem(ViewBindingHolder holder, T item) {
        bind(holder, item);
    }

    protected void bind(BaseViewHolder holder, T item) {
        bindData(holder, item);
    }

    protected void bindData(BaseViewHolder holder, T item) {
        bindData((ViewBindingHolder) holder, item);
    }

    protected void bindData(ViewBindingHolder holder, T item) {
        onBindItem(holder, item);
    }

    protected void onBindItem(BaseViewHolder holder, T item) {
    }

    @Override
    @SuppressWarnings("unchecked")
    protected void convert(BaseViewHolder holder, T item, List<?> payloads) {
        convert((ViewBindingHolder) holder, item, (List<Object>) payloads);
    }

    protected void convert(ViewBindingHolder holder, T item, List<Object> payloads) {
        bindPayload(holder, item, payloads);
    }

    protected void bindPayload(ViewBindingHolder holder, T item, List<Object> payloads) {
    }

    @Override
    public void onViewRecycled(BaseViewHolder holder) {
        // The list's own empty, header and footer rows are plain holders.
        if (holder instanceof ViewBindingHolder) onViewRecycled((ViewBindingHolder) holder);
        else super.onViewRecycled(holder);
    }

    public void onViewRecycled(ViewBindingHolder holder) {
        super.onViewRecycled(holder);
    }
}
