/*
 * Fills each document card with the record's title and picks a local icon from the file address.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.obvoro.cl.lawyer.R;
import com.obvoro.cl.lawyer.utils.ImageLoadUtil;

public class FreeDocumentsAdapter extends BaseQuickAdapter<FreeDocumentsBean.PageBean.RecordsBean, BaseViewHolder> {

    public FreeDocumentsAdapter(int layoutResId) {
        super(layoutResId);
    }

    @Override
    protected void convert(BaseViewHolder helper, FreeDocumentsBean.PageBean.RecordsBean item) {
        helper.setText(R.id.tvTitle, item.getTitle());
        ImageView imageView = (ImageView) helper.getView(R.id.imgCover);
        // Checked in order on substrings anywhere in the address: one containing .xls, which also
        // covers .xlsx, gets the spreadsheet icon; otherwise one containing pdf gets the PDF icon;
        // everything else gets the word icon. For example report.xlsx gives the spreadsheet icon,
        // form.pdf the PDF icon and note.docx the word icon.
        if (item.getFile().contains(".xls")) {
            ImageLoadUtil.loadLocalImage(imageView, R.mipmap.ic_bg_excal);
        } else if (item.getFile().contains("pdf")) {
            ImageLoadUtil.loadLocalImage(imageView, R.mipmap.ic_bg_pdf);
        } else {
            ImageLoadUtil.loadLocalImage(imageView, R.mipmap.ic_bg_word);
        }
    }
}
