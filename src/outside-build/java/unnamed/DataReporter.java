/*
 * Callback interface that receives data to report as a Bundle.
 */
package unnamed;

import android.os.Bundle;

public interface DataReporter {

    void reportData(Bundle args);

}
