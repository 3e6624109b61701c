package co.selrivo.newgameedukasi.gameknowing;

class NumberKnowing1ReadyRunnable
    implements Runnable
{

    NumberKnowing1ReadyRunnable(NumberKnowing1 numberknowing1)
    {
        owner = numberknowing1;
    }

    @Override
    public void run(){owner.triggerReady = true;}

    final NumberKnowing1 owner;
}
