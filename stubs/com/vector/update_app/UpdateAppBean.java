// Stand-in for UpdateAppUtils (WVector, com.qianwen:update-app): the answer of the update check.
package com.vector.update_app;

import java.io.Serializable;

public class UpdateAppBean implements Serializable {
    /** "Yes" when there is a newer version. */
    public String update;
    public String new_version;
    public String apk_file_url;
    public String update_log;
    public String target_size;
    public boolean constraint;
    public String new_md5;
    private String targetPath;
    private HttpManager httpManager;

    public boolean isUpdate() { return "Yes".equals(update); }
    public String getNewVersion() { return new_version; }
    public String getApkFileUrl() { return apk_file_url; }
    public String getUpdateLog() { return update_log; }
    public String getTargetSize() { return target_size; }
    public boolean isConstraint() { return constraint; }
    public String getNewMd5() { return new_md5; }
    public String getTargetPath() { return targetPath; }
    public void setTargetPath(String targetPath) { this.targetPath = targetPath; }
    public HttpManager getHttpManager() { return httpManager; }
    public void setHttpManager(HttpManager httpManager) { this.httpManager = httpManager; }
}
