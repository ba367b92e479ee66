package unnamed;

public class FlowEvent {
}
