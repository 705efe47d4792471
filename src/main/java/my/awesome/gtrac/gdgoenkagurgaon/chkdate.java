/*
 * Tells which of two time windows the current moment falls in, using four timestamps in
 * "yyyy-MM-dd HH:mm:ss".
 */
package my.awesome.gtrac.gdgoenkagurgaon;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class chkdate {
    /**
     * Parsing happens outside the try block, so a malformed time reaches the caller as a
     * ParseException.
     */
    public int current_window(String start_time_route, String end_time_route, String start_time_route_2, String end_time_route_1) throws ParseException {
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date dateone = formatter.parse(start_time_route);
        Date datetwo = formatter.parse(end_time_route);
        Date dateThree = formatter.parse(start_time_route_2);
        Date dateFour = formatter.parse(end_time_route_1);
        // 0 is returned only if something inside the try block throws.
        int a = 0;
        try {


            Date onemid = new Date();

            // after and before are strict, so a moment exactly at a start or end counts as
            // outside. If the windows overlap, the first window wins.
            if ((onemid.after(dateone) && onemid.before(datetwo)) || (onemid.after(dateThree) && onemid.before(dateFour))) {
                if (onemid.after(dateone) && onemid.before(datetwo)) {
                    a = 1;
                }
                else if (onemid.after(dateThree) && onemid.before(dateFour)){
                    a = 2;
                }

            }
            else {
                a=3;
            }
        } catch (Exception e) {

        }
        return a;
    }
}
