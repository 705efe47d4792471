/*
 * Holds one notification entry as three strings (message text, notification type and time) with
 * plain getters and setters. list_interface returns a list of these entries.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class list_data
{

    String message,type_of_notification,time;


    public String getMessage(){
        return message;
    }

    public void setMessage(String message){
        this.message=message;
    }

    public String getType_of_notification(){
        return type_of_notification;
    }

    public void setType_of_notification(String type_of_notification){
        this.type_of_notification=type_of_notification;
    }

    public String getTime(){
        return time;
    }

    public void setTime(String time){
        this.time=time;
    }
}
