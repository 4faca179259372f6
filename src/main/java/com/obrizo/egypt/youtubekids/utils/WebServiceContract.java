/*
 * Collects the backend base URL, the endpoint URLs and the JSON key names, grouped by endpoint in
 * nested static classes. Each WebServiceUrl is built when its nested class is first used, by
 * appending a path to BaseUrl. Changing BaseUrl after that point does not change the URL.
 */
package com.obrizo.egypt.youtubekids.utils;

public class WebServiceContract {

    /**
     * Ends with a slash, so each path below is appended without one.
     */
    public static String BaseUrl = "http://videoservice.example/testbed/youtube_kids/";

    /**
     * Key names used by more than one response.
     */
    public static class GlobalVariable {
        public static final String IdJson = "id";
        public static final String MessageJson = "message";
        public static final String DataJson = "data";
        public static final String ResultJson = "result";
    }

    public static class GetCategories {
        public static final String WebServiceUrl = BaseUrl + "getCategories";

        //Response Parameters
        public static final String NameJson = "name";
        public static final String ImageJson = "image";
        public static final String CreatedAtJson = "created_at";
        public static final String UpdatedAtJson = "updated_at";

    }

    public static class GetRecentVideos {
        /**
         * The same relative path that EndPoints.getRecentVideos requests.
         */
        public static final String WebServiceUrl = BaseUrl + "get_recent_videos";

        //Response Parameters
        public static final String NameJson = "name";
        public static final String UrlJson = "url";
        public static final String CatIdJson = "cat_id";
    }

    public static class GetVideos {
        public static final String WebServiceUrl = BaseUrl + "videosForCategory";

        //Request Parameters
        public static final String CatIdParam = "cat_id";
        /**
         * Spelled with a capital V, and sent exactly as written.
         */
        public static final String VideoIdParam = "VideoId";

        //Response Parameters
        public static final String NameJson = "name";
        public static final String UrlJson = "url";
        public static final String CatIdJson = "cat_id";
    }

    public static class RelatedVideos {
        public static final String WebServiceUrl = BaseUrl + "relatedVideos";

        //Request Parameter
        public static final String VideoIdParam = "VideoId";
        /**
         * Unlike its neighbours this one is not final, so any code can reassign it.
         */
        public static String VideoCountParam = "count";

        //Response Parameters
        public static final String NameJson = "name";
        public static final String UrlJson = "url";
        public static final String CatIdJson = "cat_id";
    }

    public static class MostViewedVideos {
        /**
         * EndPoints.getMoreViewed requests this path with a trailing "?" before Retrofit adds the
         * page query.
         */
        public static final String WebServiceUrl = BaseUrl + "moreViewed";

        //Response Parameters
        public static final String IdJson = "id";
        public static final String NameJson = "name";
        public static final String UrlJson = "url";
        public static final String CatIdJson = "cat_id";
        public static final String NumVisitorJson = "num_visitor";
        /**
         * These three repeat GlobalVariable's keys for this endpoint.
         */
        public static final String DataJson = "data";
        public static final String ResultJson = "result";
        public static final String MessageJson = "message";
    }
}
