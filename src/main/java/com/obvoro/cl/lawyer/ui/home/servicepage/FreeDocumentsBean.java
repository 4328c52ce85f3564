/*
 * Response shape for the document-template list: a code and a message, then a page whose records
 * carry an id, a title and a file. Every nested level implements Serializable, so a record
 * serializes together with the bean around it.
 */
package com.obvoro.cl.lawyer.ui.home.servicepage;

import java.io.Serializable;
import java.util.List;

/**
 * Paged document templates of ls/api/writ/writList; file is the absolute download url.
 */
public class FreeDocumentsBean implements Serializable {

    private int code;
    private String msg;
    private PageBean page;

    public PageBean getPage() {
        return page;
    }

    public static class PageBean implements Serializable {

        private int total;
        private List<RecordsBean> records;

        public List<RecordsBean> getRecords() {
            return records;
        }

        /**
         * Only title and file have getters, so they are the only record values callers can read.
         */
        public static class RecordsBean implements Serializable {

            private String id;
            private String title;
            private String file;

            public String getTitle() { return title; }
            public String getFile() { return file; }
        }
    }
}
