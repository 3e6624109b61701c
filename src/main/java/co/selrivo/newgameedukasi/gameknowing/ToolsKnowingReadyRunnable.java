package co.selrivo.newgameedukasi.gameknowing;

class ToolsKnowingReadyRunnable
    implements Runnable
{

    ToolsKnowingReadyRunnable(ToolsKnowing toolsknowing)
    {
        owner = toolsknowing;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final ToolsKnowing owner;
}
