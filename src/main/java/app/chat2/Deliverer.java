/*
 * Callback contract for handing one FileUpload to whatever delivers it.
 */
package app.chat2;

import app.model2.FileUpload;

public interface Deliverer {

    void deliver(FileUpload fileUpload);
}
