package com.zenmevio.rencaitianti.bean.post;

import java.util.List;

/**
 * JSON body for uploading graduation pictures: the apprenticeship Id and one entry per picture.
 */
public class PostTeacherPicture {

    public String Id;
    public List<JsonFormats> JsonFormats;

    public static class JsonFormats {

        public String ImageUrl;
        public String Name;
    }
}
