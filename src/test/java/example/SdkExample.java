package example;

import com.selnelor.android.tv.TvListenerManager;
import com.selnelor.android.tv.TvSourceManager;
import com.selnelor.android.tv.listener.OnTvEventListener;
import com.selnelor.android.tvapi.CusEx;
import com.selnelor.android.tvapi.HitvManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import standin.StandInDevice;

/**
 * An app calling the vendor TV SDK against the stand-ins (README):
 * mvn -q test -Dtest=SdkExample
 */
@RunWith(RobolectricTestRunner.class)
public class SdkExample {

    @Test
    public void run() throws Exception {
        StandInDevice device = new StandInDevice().install("");

        TvSourceManager sources = TvSourceManager.getInstance();
        System.out.println("selectSource(HDMI, main window) -> " + sources.selectSource(10, 0));
        System.out.println("getCurSourceId(main window) -> " + sources.getCurSourceId(0));

        OnTvEventListener listener = status -> System.out.println("onSignalStatus " + status);
        TvListenerManager.getInstance().registerOnTvEventListener(listener);
        device.tv.listener.signalStatus(1);
        TvListenerManager.getInstance().unregisterOnTvEventListener(listener);

        CusEx cusEx = HitvManager.getInstance().getCusEx();
        System.out.println("cus_set_serialnumber(SN-0001) -> " + cusEx.cus_set_serialnumber("SN-0001"));
        System.out.println("cus_get_serialnumber() -> " + cusEx.cus_get_serialnumber());
    }
}
