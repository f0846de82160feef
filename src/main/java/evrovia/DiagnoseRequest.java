package evrovia;

/**
 * label comes from the argument named city. host may be null, and diagnose replaces it after a
 * successful DNS step.
 */
public class DiagnoseRequest{
    public String label;
    public String host;
    public DiagnoseRequest(String city){
        this.label = city;
    }
    public DiagnoseRequest(String city,String host){
        this.label = city;
        this.host = host;
    }

}
