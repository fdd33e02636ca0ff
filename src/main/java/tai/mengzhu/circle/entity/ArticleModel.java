/*
 * One article row; the database test shows img and url filled from the image and content columns.
 */
package tai.mengzhu.circle.entity;

public class ArticleModel {
    public String title;
    public String img;
    public String url;
}
