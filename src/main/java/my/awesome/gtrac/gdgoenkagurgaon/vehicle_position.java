/*
 * Plain holder for one vehicle's reported state: position, distance, last contact, speed, stop
 * details and identifiers, all kept as strings except the stop flag. Values enter through the full
 * constructor or the setters and leave through the getters; nothing is computed or checked.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class vehicle_position {

    String  veh_id, veh_reg, dist,start;
    String lat,lng,lastcontact,speed,stop;

    public String getDist() {
        return dist;
    }



    public void setDist(String dist) {
        this.dist = dist;
    }


    /**
     * Stored as a primitive boolean while the constructor and setter take Boolean, so passing null
     * to either throws NullPointerException on unboxing.
     */
    boolean StopStatus;
    /**
     * Parameter order differs from field order (dist comes second, between lat and lng), so
     * callers must follow this order exactly.
     */
    vehicle_position(String lat,String dist, String lng, String lastcontact, String speed, Boolean StopStatus,  String stop,String start, String veh_id, String veh_reg)
    {

        this.dist=dist;
        this.lat=lat;
        this.lng=lng;
        this.lastcontact=lastcontact;
        this.speed=speed;
        this.StopStatus=StopStatus;
        this.stop=stop;
        this.start=start;
        this.veh_id=veh_id;
        this.veh_reg=veh_reg;

    }
    /**
     * Leaves every string null and StopStatus false, for filling through the setters.
     */
    vehicle_position()
    {

    }

    public String getStart() {
        return start;
    }

    public void setStart(String start) {
        this.start = start;
    }

    public String getVeh_id() {
        return veh_id;
    }

    public void setVeh_id(String veh_id) {
        this.veh_id = veh_id;
    }

    public String getVeh_reg() {
        return veh_reg;
    }

    public void setVeh_reg(String veh_reg) {
        this.veh_reg = veh_reg;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    public String getLastcontact() {
        return lastcontact;
    }

    public void setLastcontact(String lastcontact) {
        this.lastcontact = lastcontact;
    }

    public String getSpeed() {
        return speed;
    }

    public void setSpeed(String speed) {
        this.speed = speed;
    }

    public Boolean getStopStatus() {
        return StopStatus;
    }

    public void setStopStatus(Boolean stopStatus) {
        StopStatus = stopStatus;
    }

    public String getStop() {
        return stop;
    }

    public void setStop(String stop) {
        this.stop = stop;
    }
}
