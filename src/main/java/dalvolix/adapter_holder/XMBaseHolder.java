/*
 * Holds one inflated row view for XMBaseAdapter and caches child views by id. get builds a new
 * holder, or returns the one stored in the tag of a recycled view. That makes the setTag call in
 * the constructor what recycling depends on. Each setter finds its child through getView and
 * returns this, so calls can be chained.
 */
package dalvolix.adapter_holder;

import android.content.Context;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

public class XMBaseHolder {
	private SparseArray<View> mViews;
	private int mPosition;
	private View mConvertView;
	
	public static XMBaseHolder get(Context mContext, ViewGroup parent, View convertView, int layoutId, int position, int height) {
		if (convertView == null) {
			return new XMBaseHolder(mContext, parent, layoutId, position, height);
		} else {
			// A reused holder keeps the position it was first built with; mPosition is not updated
			// here.
			XMBaseHolder holder = (XMBaseHolder) convertView.getTag();
            return holder;
		}
	}

	public XMBaseHolder(Context context, ViewGroup parent, int layoutId, int position, int height) {
		this.mPosition = position;
		this.mViews = new SparseArray<View>();
		// Passing the parent with attachToRoot false gives the root layout params matching the
		// parent, which the height override below needs.
		mConvertView = LayoutInflater.from(context).inflate(layoutId, parent, false);
        // Only heights above zero are applied, so the adapter's default -1 keeps the layout's own
        // height.
        if(height > 0){
            ViewGroup.LayoutParams jp = mConvertView.getLayoutParams();
            jp.height = height;
            mConvertView.setLayoutParams(jp);
        }
		mConvertView.setTag(this);
	}
	
	/**
	 * The first lookup per id walks the view tree and caches the result; a missing id caches null
	 * and is searched again next time. The cast is unchecked, so a wrong type fails at the caller.
	 */
	public <T extends View> T getView(int viewId) {
		View view = mViews.get(viewId);
		if (view == null) {
			view = mConvertView.findViewById(viewId);
			mViews.put(viewId, view);
		}
		return (T) view;
	}
	
	public View getConvertView() {
		return mConvertView;
	}
	
	public int getPosition() {
		return mPosition;
	}
	
	public XMBaseHolder setText(int viewId, String text) {
		View view = getView(viewId);
		// Button and EditText are both TextView subclasses, so any TextView gets the text; other
		// views only log to standard error.
		if(view instanceof Button) {
			((Button)view).setText(text);
		}
		else if(view instanceof TextView) {
			((TextView)view).setText(text);
		}
		else if(view instanceof EditText) {
			((EditText)view).setText(text);
		}
		else { 
			System.err.println("Ths view is not the type which cannot set text!");
		}
		return this;
	}

    public XMBaseHolder setTextColor(int viewId, int color) {
        View view = getView(viewId);
        if(view instanceof Button) {
            ((Button)view).setTextColor(color);
        }
        else if(view instanceof TextView) {
            ((TextView)view).setTextColor(color);
        }
        else if(view instanceof EditText) {
            ((EditText)view).setTextColor(color);
        }
        else {
            System.err.println("Ths view is not the type which cannot set text!");
        }
        return this;
    }
	
	public XMBaseHolder setImageResource(int viewId, int imageId) {
		View view = getView(viewId);
		if(view instanceof ImageButton){
			((ImageButton)view).setImageResource(imageId);
		}else if(view instanceof ImageView) {
			((ImageView)view).setImageResource(imageId);
		}
		else { 
			System.err.println("Ths view is not the type which cannot set image resource!");
		}
		return this;
	}

	/**
	 * An id not found in the row gives null from getView, so this and the following visibility
	 * setters throw.
	 */
	public XMBaseHolder setViewGone(int viewId) {
		getView(viewId).setVisibility(View.GONE);
		return this;
	}

    public XMBaseHolder setViewVisible(int viewId) {
        getView(viewId).setVisibility(View.VISIBLE);
        return this;
    }

    public XMBaseHolder setViewInVisible(int viewId) {
        getView(viewId).setVisibility(View.INVISIBLE);
        return this;
    }

    public XMBaseHolder setBackground(int viewId,int res) {
        getView(viewId).setBackgroundResource(res);
        return this;
    }
}
