package unnamed;

public class AppConfig2 {
}
