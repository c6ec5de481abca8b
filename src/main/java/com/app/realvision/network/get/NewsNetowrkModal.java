/*
 * Holds one news entry as four String values with plain getters and setters. Nothing is parsed or
 * checked, so MentionDate stays text in whatever form it was set, and any field is null until its
 * setter is called.
 */
package com.app.realvision.network.get;

public class NewsNetowrkModal
{
    private String NewsId;
    private String NewsDetail;
    private String MentionBy;
    private String MentionDate;

    public String getNewsId() {
        return NewsId;
    }

    public void setNewsId(String newsId) {
        NewsId = newsId;
    }

    public String getNewsDetail() {
        return NewsDetail;
    }

    public void setNewsDetail(String newsDetail) {
        NewsDetail = newsDetail;
    }

    public String getMentionBy() {
        return MentionBy;
    }

    public void setMentionBy(String mentionBy) {
        MentionBy = mentionBy;
    }

    public String getMentionDate() {
        return MentionDate;
    }

    public void setMentionDate(String mentionDate) {
        MentionDate = mentionDate;
    }
}
