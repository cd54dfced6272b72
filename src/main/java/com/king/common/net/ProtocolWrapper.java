package com.king.common.net;

import java.io.File;
import java.util.List;
import java.util.Map;

/**
 * What RequestBusiness needs to send a request: the address (getBaseUrl() + getUrl()), the form
 * parameters, the headers, the files to upload and, for a download, where to save it.
 */
public interface ProtocolWrapper {

    String getBaseUrl();

    String getUrl();

    String getSavePath();

    Map<String, Object> getParams();

    Map<String, String> getHeaders();

    Map<String, List<File>> getFileMap();
}
