/*
 * Generic list adapter base that keeps its own copy of a data list and leaves row binding to a
 * subclass's conVert. getView gets a recycled or newly inflated XMBaseHolder for the row layout
 * and passes it to conVert. It passes the row's item, or null when the position is past the end of
 * the list. It then returns the holder's root view. setDatas and removePosition change the list
 * and call notifyDataSetChanged so the attached list view redraws.
 */
package dalvolix.adapter_holder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class XMBaseAdapter<T> extends BaseAdapter{
	protected Context mContext ;
	protected int mLayoutId;
	protected List<T> mDatas = new ArrayList<>();
	/**
	 * -1 means no fixed height, because the holder only applies heights above zero.
	 */
	protected int itemHeight = -1;

	public XMBaseAdapter(Context context, List<T> list, int layoutId){
	    this.mContext = context;
	    setDatas(list);
	    this.mLayoutId = layoutId;
    }

    public XMBaseAdapter(Context context, List<T> list, int layoutId, int itemHeight){
        this.mContext = context;
        setDatas(list);
        this.mLayoutId = layoutId;
        this.itemHeight = itemHeight;
    }

	/**
	 * An out-of-range position makes remove throw, so this returns false without notifying.
	 */
	public boolean removePosition(int position){
	    try {
            mDatas.remove(position);
            notifyDataSetChanged();
        }catch(Exception e){
	        e.printStackTrace();
	        return false;
        }
	    return true;
    }
	@Override
	public int getCount() {
		return mDatas == null ? 0 : mDatas.size();
	}

	@Override
	public T getItem(int position) {
		return mDatas == null ? null : mDatas.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		XMBaseHolder holder = XMBaseHolder.get(mContext, parent, convertView, mLayoutId, position, itemHeight);
        if(mDatas != null && mDatas.size() > position) {
            conVert(holder, mDatas.get(position), position);
        }else{
            conVert(holder, null, position);
        }
		return holder.getConvertView();
	}
	
    public abstract void conVert(XMBaseHolder helper, T item, int position);

    /**
     * Adds each element into the adapter's own list, so later changes to the caller's list are not
     * seen; null just empties it.
     */
    public synchronized void setDatas(List<T> datas){
        mDatas.clear();
        if(datas != null){
            for(T t : datas){
                mDatas.add(t);
            }
        }
        notifyDataSetChanged();
    }
}
