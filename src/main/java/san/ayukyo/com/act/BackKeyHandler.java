package san.ayukyo.com.act;

// 返回事件处理接口
public interface BackKeyHandler {
}
