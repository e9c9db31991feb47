package san.ayukyo.com.act;

// 手势事件的处理接口
public interface TouchHandler {
}
