/*
 * Turns a map of form field names to image file paths into multipart form parts, building a full
 * MultipartBody and returning only its parts.
 */
package com.ixrazo.core.http.retrofit;

import java.io.File;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RetrofitHelper {


    public  List<MultipartBody.Part> createImageParts(Map<String,String> imageMap){
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM);
        File imageFile;
        // The key becomes the form field name and the value is a file path; the upload filename is
        // the path's last component, e.g. "/sdcard/a.jpg" gives "a.jpg".
        for(Map.Entry<String,String> entry : imageMap.entrySet()){
            imageFile = new File(entry.getValue());
            // Every file is labeled image/png, whatever its actual format.
            MediaType mediaType = MediaType.parse("image/png");
            RequestBody fileBody = RequestBody.create(mediaType, imageFile);
            builder.addFormDataPart(entry.getKey(), imageFile.getName(), fileBody);
        }

        // With an empty map, build() throws IllegalStateException because OkHttp requires at least
        // one part.
        return builder.build().parts();
    }
}
