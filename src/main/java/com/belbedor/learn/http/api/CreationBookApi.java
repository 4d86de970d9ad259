/*
 * Request for author/addBook that creates a book from a cover image, name, author name, price,
 * word count and description. price and word_stock are strings, not numbers.
 */
package com.belbedor.learn.http.api;

import com.hjq.http.config.IRequestApi;

/**
 * 创建书
 */
public class CreationBookApi implements IRequestApi {

    private String book_name;//书名
    private String banner_image;
    private String author_name;//作者名称
    private String price;//价格
    private String word_stock;//字数
    private String content;//简介

    /**
     * Takes banner_image before book_name, which differs from the field order.
     */
    public CreationBookApi setData( String banner_image, String book_name,String author_name,String price,String word_stock,String content) {

        this.banner_image = banner_image;
        this.book_name = book_name;
        this.author_name = author_name;
        this.price = price;
        this.word_stock = word_stock;
        this.content = content;
        return this;
    }

    @Override
    public String getApi() {
        return "author/addBook";
    }
}
