/*
 * Carries one record of the login reply: a numeric status, plus strings for name, roll number, URL
 * and two sets of route id, route name, vehicle id and start/end times. loginactivity reads the
 * status of the first record. When exactly one record arrives, it passes that record's name, roll
 * number and route id onward. The constructor fills every field, and each getter or setter touches
 * only the field its name matches.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class login_response
{

    /**
     * loginactivity treats 1 in the first record as a successful login; any other value leaves the
     * user on the login screen.
     */
    int status;
    /**
     * Every value except status is kept as a string, including ids and times, so any parsing has
     * to happen where they are read.
     */
    String insertid, message, name, routeid, rollno, veh_id,URL,routename,end_time_route,
            start_time_route,veh_id2,routeid2,routename2,end_time_route_1,start_time_route_2;

    /**
     * The parameter order differs from the field declaration order (routeid2 follows routeid, and
     * URL comes last), so callers must follow this signature and not the field list.
     */
    public login_response(int status, String insertid, String message, String name, String routeid, String routeid2,String rollno,
                          String veh_id, String veh_id2, String routename, String routename2, String start_time_route, String start_time_route_2,
                           String end_time_route,String end_time_route_1, String URL) {
        this.status = status;
        this.insertid = insertid;
        this.message = message;
        this.name = name;
        this.routeid = routeid;
        this.routeid2 = routeid2;
        this.rollno = rollno;
        this.veh_id = veh_id;
        this.veh_id2 = veh_id2;
        this.routename = routename;
        this.routename2 = routename2;
        this.start_time_route = start_time_route;
        this.start_time_route_2 = start_time_route_2;
        this.end_time_route = end_time_route;
        this.end_time_route_1 = end_time_route_1;
        this.URL = URL;
    }

    /**
     * loginactivity reads the status field directly rather than through this getter; both give the
     * same value.
     */
    public int getStatus(){
        return status;
    }
    public void setStatus(int status)
    {
        this.status=status;
    }

    public String getInsertid()
    {
        return insertid;

    }
    public void setInsertid(String insert_id)
    {
        this.insertid=insert_id;
    }

    public String getMessage()
    {
        return message;
    }
    public void setMessage(String message)
    {
        this.message = message;
    }

    public String getName()
    {
        return name;

    }
    public void setName(String name)
    {
        this.name = name;
    }

    public String getRouteid()
    {
        return routeid;
    }
    public void setRouteid(String routeid)
    {
        this.routeid = routeid;
    }

    public String getRouteid2()
    {
        return routeid2;
    }
    public void setRouteid2(String routeid2)
    {
        this.routeid2 = routeid2;
    }


    public String getRollno()
    {
        return rollno;
    }
    public void setRollno(String rollno)
    {
        this.rollno = rollno;
    }


    public String getVeh_id()
    {
        return veh_id;
    }
    public void setVeh_id(String veh_id)
    {
        this.veh_id = veh_id;
    }

    public String getVeh_id2()
    {
        return veh_id2;
    }
    public void setVeh_id2(String veh_id2)
    {
        this.veh_id2 = veh_id2;
    }

    public String getRoutename()
    {
        return routename;
    }
    /**
     * The parameter name differs from the field, but the setter still writes only routename.
     */
    public void setRoutename(String route_name_pick)
    {
        this.routename = route_name_pick;
    }

    public String getRoutename2()
    {
        return routename2;
    }
    public void setRoutename2(String route_name_1)
    {
        this.routename2 = route_name_1;
    }

    public String getStart_time_route()
    {
        return start_time_route;
    }
    public void setStart_time_route(String start_time_pick)
    {
        this.start_time_route = start_time_pick;
    }

    public String getStart_time_route_2()
    {
        return start_time_route_2;
    }
    public void setStart_time_route_2(String start_time_pick_1)
    {
        this.start_time_route_2 = start_time_pick_1;
    }

    public String getEnd_time_route()
    {
        return end_time_route;
    }
    public void setEnd_time_route(String end_time_pick)
    {
        this.end_time_route = end_time_pick;
    }

    public String getEnd_time_route_1()
    {
        return end_time_route_1;
    }
    public void setEnd_time_route_1(String end_time_pick_1)
    {
        this.end_time_route_1 = end_time_pick_1;
    }



    /**
     * URL is filled only by the constructor or setURL; loginactivity never reads it.
     */
    public String getURL()
    {
        return URL;
    }
    public void setURL(String base_url)
    {
        this.URL = base_url;
    }

}
