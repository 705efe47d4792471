/*
 * Holds the server root for the whole process; getobject stores its argument only while nothing is
 * set and returns what is stored.
 */
package my.awesome.gtrac.gdgoenkagurgaon;

public class singletonclass {

    static  String base_url;

    public static  String getobject(String u){

        if(base_url!=null){



                return base_url;
            }
            else{
            base_url=u;

                return base_url;
            }





    }

}
