package evrovia;

/**
 * domain is the name the DNS step looks up. host may be null, and diagnose replaces it after a
 * successful DNS step.
 */
public class DiagnoseRequest{
    public String domain;
    public String host;
    public DiagnoseRequest(String domain){
        this.domain = domain;
    }
    public DiagnoseRequest(String domain,String host){
        this.domain = domain;
        this.host = host;
    }

}
