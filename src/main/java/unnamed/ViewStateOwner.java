package unnamed;

/**
 * 定义拥有视图状态的基础接口
 */
public interface ViewStateOwner {
    /**
     * 获取视图状态持有者
     * @return 视图状态持有者实例
     */
    ViewStateHolder getViewState();
}
